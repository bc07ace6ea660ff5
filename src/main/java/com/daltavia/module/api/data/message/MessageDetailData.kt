package com.daltavia.module.api.data.message

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields without running this constructor, so a key missing from the JSON leaves null
 * despite the non-null types. Amounts and timestamps are strings and must be parsed before
 * arithmetic.
 */
data class MessageDetailData(
        @SerializedName("id") val id: String,
        @SerializedName("user_id") val user_id: String,
        @SerializedName("platform_userid") val platform_userid: String,
        @SerializedName("orderno") val orderno: String,
        @SerializedName("amount") val amount: String,
        @SerializedName("amount_before") val amount_before: String,
        @SerializedName("amount_after") val amount_after: String,
        @SerializedName("balance_type") val balance_type: String,
        @SerializedName("change_type") val change_type: String,
        @SerializedName("recharge_method") val recharge_method: String,
        @SerializedName("consumption_channel") val consumption_channel: String,
        @SerializedName("status") val status: String,
        @SerializedName("balances_status") val balances_status: String,
        @SerializedName("createtime_ts") val createtime_ts: String,
        @SerializedName("uptime") val uptime: String,
)
