package com.daltavia.module.api.data.vod

import com.google.gson.annotations.SerializedName

/**
 * @description:视频获取的基本类
 */
data class VideoBase(
    @SerializedName("CreationTime")
    val creationTime: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("OutputType")
    val outputType: String,
    @SerializedName("VideoId")
    val videoId: String,
    @SerializedName("CoverURL")
    val coverURL: String,
    @SerializedName("Duration")
    val duration: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("MediaType")
    val mediaType: String
)
