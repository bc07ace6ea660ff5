/*
 * Holds a request body that Gson serializes with the JSON keys phone, pwd and code.
 */
package com.daltavia.signsdk.api.body

import com.google.gson.annotations.SerializedName

data class ResetPwdBody(
    @SerializedName(value = "phone")
    val phone: String,
    @SerializedName(value = "pwd")
    val pwd: String,
    @SerializedName(value = "code")
    val code: String
)
