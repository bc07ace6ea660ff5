/*
 * Holds one VIP record that Gson fills from the JSON keys named in each field's annotation.
 */
package com.daltavia.module.api.result.vip

import com.google.gson.annotations.SerializedName

data class VipDetailData(
    @SerializedName("id") val id: String,
    @SerializedName("device") val device: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("grade") val grade: Int,
)
