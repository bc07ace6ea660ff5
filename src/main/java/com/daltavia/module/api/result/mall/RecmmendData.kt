/*
 * Holds one goods entry as immutable fields for prices, stock, display flags and attribute data,
 * with no behavior beyond the generated data-class members.
 */
package com.daltavia.module.api.result.mall

/**
 * Fields typed Any accept any non-null value, so readers must cast them; every field is non-null,
 * so each value must be supplied at construction.
 */
data class RecmmendData(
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
    val PictureCarouselUrl: String,
    val Price: Double,
    val SkuGoodsName: String,
    val SkuGoodsNo: String,
    val Stock: Int,
    val attributeList: List<AttributeRecommend>,
    val attributeStr: String,
    val goodsspuMod: Any,
    val isHot: Boolean
)
