/*
 * Describes a user's balance record as Gson parses it: the three balances and both timestamps
 * arrive as Strings, and msg_count is the only Int.
 */
package com.daltavia.module.api.data.recharge

import com.google.gson.annotations.SerializedName

/**
 * The balances stay Strings, so callers must parse them before doing arithmetic.
 */
data class UserBalanceInfoData(
    @SerializedName("id")
    val id: String,

    @SerializedName("userid")
    val userid: String,

    @SerializedName("rmb_balance")
    val rmb_balance: String,

    @SerializedName("digital_balance")
    val digital_balance: String,

    @SerializedName("points_balance")
    val points_balance: String,

    @SerializedName("createtime")
    val createtime: String,

    @SerializedName("uptime")
    val uptime: String,

    @SerializedName("msg_count")
    val msg_count: Int

)
