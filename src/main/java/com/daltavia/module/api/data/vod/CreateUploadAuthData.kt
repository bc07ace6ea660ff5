/*
 * Gson maps the capitalized JSON keys of an upload-auth response onto these four fields via
 * SerializedName.
 */
package com.daltavia.module.api.data.vod

import com.google.gson.annotations.SerializedName

data class CreateUploadAuthData(
    @SerializedName("RequestId") val requestId: String,
    @SerializedName("UploadAddress") val uploadAddress: String,
    @SerializedName("VideoId") val videoId: String,
    @SerializedName("UploadAuth") val uploadAuth: String
)
