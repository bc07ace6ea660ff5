/*
 * Holds one goods record: identifiers, names, description, prices, stock, sales counts, display
 * flags, and an attribute list alongside an attribute string.
 */
package com.daltavia.module.api.result.mall

data class NewByIdData(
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
    val attributeList: List<Attribute>,
    val attributeStr: String,
    val goodsspuMod: Any,
    val isHot: Boolean
)
