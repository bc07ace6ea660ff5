/*
 * Pairs a goods number with a buy count and an isAdd flag.
 */
package com.daltavia.module.api.data.mall

data class AddShopCarBody(
    val buyCount: Int,
    val goodsNo: String,
    val isAdd: Boolean
)
