package com.daltavia.module.api.data.message

import com.google.gson.annotations.SerializedName

/**
 * Unlike MessageListData, is_read is a val, so marking read needs copy(). An absent flag reads
 * false.
 */
data class SystemMessageEntity(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("content") val content: String,
        @SerializedName("is_read") val is_read: Boolean,
        @SerializedName("is_deleted") val is_deleted: Boolean,
        @SerializedName("createtime") val createtime: String,
        @SerializedName("createtime_ts") val createtime_ts: String,
)
