/*
 * Gson request body carrying the filename and title under matching JSON keys.
 */
package com.daltavia.module.api.body.vod

import com.google.gson.annotations.SerializedName

data class CreateUploadAuthBody(
    @SerializedName("filename")
    val filename: String,
    @SerializedName("title")
    val title: String
)
