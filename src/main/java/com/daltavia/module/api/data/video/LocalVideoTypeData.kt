/*
 * Gson model pairing a display text with an integer type value.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

data class LocalVideoTypeData(
    @SerializedName("text") val title: String,
    @SerializedName("type") val actionValue: Int
)
