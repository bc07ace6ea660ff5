/*
 * Describes one video and its uploader, with each property bound to a JSON key through its
 * SerializedName annotation.
 */
package com.daltavia.futurespace.data

import com.google.gson.annotations.SerializedName

/**
 * Most keys equal their property names; canDownload reads key can_download and isVR reads key
 * videoIsVR, so renaming these properties keeps the JSON keys unchanged.
 */
data class VideoData(
    @SerializedName("nickname")    val nickname:String,
    @SerializedName("user_headimg")     val user_headimg:String,
    @SerializedName("videoIsPlay")      val videoIsPlay:Boolean,
    @SerializedName("videoId")          val videoId:String,
    @SerializedName("videoTitle")       val videoTitle:String,
    @SerializedName("videoLikes")       val videoLikes:Int,
    @SerializedName("videoViews")       val videoViews:Int,
    @SerializedName("videoIsLike")      val videoIsLike:Boolean,
    @SerializedName("danmuSwitch")      val danmuSwitch:Boolean,
    @SerializedName("can_download")     val canDownload:Boolean,
    @SerializedName("videoIsVR")        val isVR:Boolean
)
