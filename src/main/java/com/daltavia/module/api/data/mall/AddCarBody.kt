/*
 * Bundles address, coupon, payment type and cart ids into one value.
 */
package com.daltavia.module.api.data.mall

data class AddCarBody(
    val addressId: String,
    val buyCaption: String,
    val coupon: String,
    val payType: Int,
    val shopCartIds: String
)
