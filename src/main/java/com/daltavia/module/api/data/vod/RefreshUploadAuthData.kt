/*
 * Same four Gson-mapped fields as CreateUploadAuthData, read from the refresh upload-auth
 * response's capitalized JSON keys.
 */
package com.daltavia.module.api.data.vod

import com.google.gson.annotations.SerializedName

data class RefreshUploadAuthData(
    @SerializedName("RequestId") val requestId: String,
    @SerializedName("UploadAddress") val uploadAddress: String,
    @SerializedName("VideoId") val videoId: String,
    @SerializedName("UploadAuth") val uploadAuth: String
)
