/*
 * Holds a request body that Gson serializes under the keys logintype and openId.
 */
package com.daltavia.signsdk.api.body

import com.google.gson.annotations.SerializedName

data class ThirdPartyBody(
    @SerializedName(value = "logintype")
    val logintype: String,
    @SerializedName(value = "openId")
    val openId: String
)
