/*
 * Holds one after-sales line item: goods identifiers, name, image, count, unit price and amount.
 */
package com.daltavia.module.api.result.mall

data class AfterDetail(
    val afterSalesNo: String,
    val amount: Double,
    val count: Int,
    val detailId: String,
    val goodName: String,
    val goodsId: String,
    val goodsNo: String,
    val id: String,
    val imageUrl: String,
    val price: Double,
    val sepc: String,
    val unit: String
)
