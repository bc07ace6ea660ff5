/*
 * Payload aimed at a videoCommentsId and toUserId; videoId and userIds are nullable, and Gson
 * leaves null fields out when serializing by default.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

data class AddVideoCommentsDetailsBody(
    @SerializedName("videoId")
    val videoId: String?,
    @SerializedName("videoCommentsId")
    val videoCommentsId: String,
    @SerializedName("toUserId")
    val toUserId: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("userIds")
    val userIds: List<String>?,
)
