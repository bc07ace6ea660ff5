/*
 * Holds one item's fields: identifiers, name, image URL, unit, sepc, count, Double amount and
 * price, integer discountPrice, and an isCredit flag.
 */
package com.daltavia.module.api.data.mall

data class OrderDetail(
    val amount: Double,
    val count: Int,
    val discountPrice: Int,
    val goodName: String,
    val goodsId: String,
    val goodsNo: String,
    val id: String,
    val imageUrl: String,
    val isCredit: Boolean,
    val orderNo: String,
    val price: Double,
    val sepc: String,
    val unit: String
)
