/*
 * Describes one product entry in a recommendation list; LikeResult carries a list of these as its
 * data, with price, stock, sales and display flags alongside its nested attribute list.
 */
package com.daltavia.module.api.result.mall

/**
 * Fields typed Any leave their value's shape open, while the others fix concrete types, such as
 * Double for the original and current prices.
 */
data class LikeData(
    val CreateMemberId: Any,
    val CreateMemberName: Any,
    val CreateTime: String,
    val Description: String,
    val GoodAttributeList: Any,
    val GoodsSpuId: String,
    val Guarantee: String,
    val Id: String,
    val IsControlStock: Boolean,
    val IsDelete: Boolean,
    val IsRecommend: Boolean,
    val IsRotation: Boolean,
    val IsShow: Boolean,
    val ModifyTime: Any,
    val MonthlySalesNumber: Int,
    val OrderBy: Int,
    val OriginalPrice: Double,
    val PictureUrl: String,
    val Price: Double,
    val SkuGoodsName: String,
    val SkuGoodsNo: String,
    val Stock: Int,
    val attributeList: List<AttributeLike>,
    val attributeStr: String,
    val goodsspuMod: Any,
    val isHot: Boolean
)
