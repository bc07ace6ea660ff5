/*
 * Gson model of one record whose id, amount, change type, reason and timestamp are all strings;
 * only id can be reassigned.
 */
package com.daltavia.module.api.data.me

import com.google.gson.annotations.SerializedName

data class DetialData(
    @SerializedName("id")
    var id: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("change_type")
    val change_type: String,
    @SerializedName("reason")
    val reason: String,

    @SerializedName("createtime_ts")
    val createtime_ts: String
)
