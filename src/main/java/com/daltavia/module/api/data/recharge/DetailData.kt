/*
 * Models one recharge detail row that Gson parses, with property names matching the snake_case
 * JSON keys.
 */
package com.daltavia.module.api.data.recharge

import com.google.gson.annotations.SerializedName

data class DetailData(
    @SerializedName("type_name")
    val type_name: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("createtime_ts")
    val createtime_ts: String,
    @SerializedName("icon_img")
    val icon_img: String,
)
