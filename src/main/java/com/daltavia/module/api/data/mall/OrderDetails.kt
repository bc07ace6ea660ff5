/*
 * Holds one goods entry of an order, with its ids, order number, prices and quantity.
 */
package com.daltavia.module.api.data.mall

/**
 * Only count is a var, so it alone can change after construction; imageUrl, price, sepc and unit
 * may be null.
 */
data class OrderDetails(
    val amount: Double,
    var count: Int,
    val discountPrice: Int,
    val goodName: String,
    val goodsId: String,
    val goodsNo: String,
    val id: String,
    val imageUrl: String?,
    val isCredit: Boolean,
    val orderNo: String,
    val price: Double?,
    val sepc: String?,
    val unit: String?
)
