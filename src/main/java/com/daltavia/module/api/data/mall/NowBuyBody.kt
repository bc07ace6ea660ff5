/*
 * Bundles an address id, caption, BuyGood list, coupon string and integer payType into one
 * immutable value.
 */
package com.daltavia.module.api.data.mall

data class NowBuyBody(
    val addressId: String,
    val buyCaption: String,
    val buyGoods: List<BuyGood>,
    val coupon: String,
    val payType: Int
)
