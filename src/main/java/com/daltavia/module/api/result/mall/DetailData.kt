/*
 * Holds one goods record with its pricing and the ordering user's details, as a plain data class.
 */
package com.daltavia.module.api.result.mall

/**
 * Only buyCount and status can change after creation, and since equality covers every field,
 * changing either alters equals and hashCode.
 */
data class DetailData(
    var buyCount: Int,
    val createDate: String,
    val discountPrice: Int,
    val goodsId: String,
    val goodsNo: String,
    val goodsPicUrl: String,
    val goodsTitle: String,
    val id: Int,
    val price: Double,
    val sepc: String,
    val unit: String,
    val userId: String,
    val userName: String,
    val userPhone: String,
    var status: Boolean
)
