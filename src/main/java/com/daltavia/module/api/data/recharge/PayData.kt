/*
 * Carries payment parameters that Gson parses from JSON, with every value kept as a String.
 */
package com.daltavia.module.api.data.recharge

import com.google.gson.annotations.SerializedName

/**
 * package is a Kotlin keyword, so the property is named packages and mapped back by
 * SerializedName.
 */
data class PayData(
    @SerializedName("appid")
    val appid: String,
    @SerializedName("noncestr")
    val noncestr: String,
    @SerializedName("package")
    val packages: String,
    @SerializedName("partnerid")
    val partnerid: String,
    @SerializedName("prepayid")
    val prepayid: String,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("timestamp")
    val timestamp: String
)
