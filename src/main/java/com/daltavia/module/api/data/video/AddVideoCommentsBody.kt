/*
 * Comment payload for a video under lowercase keys; userIds is nullable, and Gson omits null
 * fields by default.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

data class AddVideoCommentsBody(
    @SerializedName("videoId")
    val videoId: String,
    @SerializedName("content")
    val content: String,

    @SerializedName("address")
    val address: String,

    @SerializedName("userIds")
    val userIds: List<String>?,
)
