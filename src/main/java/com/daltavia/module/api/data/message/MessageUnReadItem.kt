package com.daltavia.module.api.data.message

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without this constructor, so a count missing from the JSON stays 0 and a
 * string stays null.
 */
data class MessageUnReadItem(
        @SerializedName("like_nums") val like_nums: Int,
        @SerializedName("comment_nums") val comment_nums: Int,
        @SerializedName("collect_nums") val collect_nums: Int,
        @SerializedName("fans_nums") val fans_nums: Int,
        @SerializedName("system_nums") val system_nums: Int,
        @SerializedName("system_msg") val system_msg: String,
        @SerializedName("system_msg_ts") val system_msg_ts: String,
)
