/*
 * Holds a request body that Gson writes with the keys smstype, phone and code; smsType is a plain
 * Int, so it is always sent.
 */
package com.daltavia.signsdk.api.body

import com.google.gson.annotations.SerializedName

data class VerifyPhoneCodeBody(
    @SerializedName(value = "smstype")
    val smsType: Int,
    @SerializedName(value = "phone")
    val phone: String,
    @SerializedName(value = "code")
    val code: String
)
