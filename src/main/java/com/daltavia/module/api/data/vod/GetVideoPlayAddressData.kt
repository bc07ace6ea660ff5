/*
 * Gson fills this from a play-address response; the VideoBase and Url keys both deserialize into
 * VideoBase objects.
 */
package com.daltavia.module.api.data.vod

import com.google.gson.annotations.SerializedName

data class GetVideoPlayAddressData(
    @SerializedName("RequestId") val requestId: String,
    @SerializedName("PlayInfoList") val playInfoList: List<PlayInfoList>,
    @SerializedName("VideoBase") val videoBase: VideoBase,
    @SerializedName("Url")
    val url: VideoBase
)
