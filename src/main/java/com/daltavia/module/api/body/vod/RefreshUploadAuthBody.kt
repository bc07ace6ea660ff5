/*
 * Gson request body carrying a single videoid under the videoid key.
 */
package com.daltavia.module.api.body.vod

import com.google.gson.annotations.SerializedName

data class RefreshUploadAuthBody(
    @SerializedName("videoid")
    val videoid: String
)
