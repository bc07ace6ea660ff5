/*
 * Gson request body pairing a videoid with a formats string, keys unchanged.
 */
package com.daltavia.module.api.body.vod

import com.google.gson.annotations.SerializedName

data class GetVideoPlayAddressBody(
    @SerializedName("videoid")
    val videoid: String,

    @SerializedName("formats")
    val formats: String

)
