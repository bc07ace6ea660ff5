/*
 * Gson model pairing a string amount with DetialData records read from the key detial.
 */
package com.daltavia.module.api.data.me

import com.google.gson.annotations.SerializedName

data class MyCrosserInfosData(
    @SerializedName("crosser_amount")
    var crosser_amount: String,
    @SerializedName("detial")
    val detialData: List<DetialData>
)
