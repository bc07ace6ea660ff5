/*
 * Gson model of a music track whose fields all have defaults, so absent JSON keys keep them; only
 * status is mutable.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

data class MusicData(
    @SerializedName("name") val name: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("duration") val duration: String = "",
    @SerializedName("cover") val cover: String = "",
    @SerializedName("status") var status: Boolean = false,
)
