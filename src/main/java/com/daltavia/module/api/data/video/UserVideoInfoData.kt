/*
 * Holds one user's summary as Gson reads it from JSON: name, nickname, head image, like total,
 * video count and metaId.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

data class UserVideoInfoData(
    @SerializedName("likes") val likes: Int,
    @SerializedName("meta_id") val metaId: String,
    @SerializedName("user_headimg") val userHeadimg: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("video_nums") val videoNums: Int,
    @SerializedName("nickname") val nickName: String
)
