/*
 * One playback stream entry, deserialized by Gson using the capitalized keys in each
 * SerializedName.
 */
package com.daltavia.module.api.data.vod

import com.google.gson.annotations.SerializedName

data class PlayInfoList(

    @SerializedName("CreationTime") val creationTime: String,
    @SerializedName("Status") val status: String,
    @SerializedName("Specification") val specification: String,
    @SerializedName("Complexity") val complexity: Any?,
    @SerializedName("NarrowBandType") val narrowBandType: String,
    @SerializedName("Height") val height: Int,
    @SerializedName("Bitrate") val bitrate: String,
    @SerializedName("StreamType") val streamType: String,
    @SerializedName("Size") val size: Long,
    @SerializedName("Width") val width: Int,
    @SerializedName("Fps") val fps: String,
    @SerializedName("Duration") val duration: String,
    @SerializedName("Definition") val definition: String,
    @SerializedName("Format") val format: String,
    @SerializedName("PlayURL") val playURL: String
)
