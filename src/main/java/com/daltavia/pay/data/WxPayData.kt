/*
 * Holds the six string fields of one payment request, compared and copied by value.
 */
package com.daltavia.pay.data

data class WxPayData(
        val partnerId: String,
        val prepayId: String,
        val packageValue: String,
        val nonceStr: String,
        val timeStamp: String,
        val sign: String
)
