/*
 * Gson model pairing an order_id with a list of resp strings.
 */
package com.welvonia.httplibrary.request

import com.google.gson.annotations.SerializedName

data class JuHeItem(
    @SerializedName("order_id")
    var order_id: String,
    @SerializedName("resp")
    var resp: ArrayList<String>
)
