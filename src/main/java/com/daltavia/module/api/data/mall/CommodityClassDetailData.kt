/*
 * Immutable record of one product's SKU and SPU identity, prices, stock, monthly sales, image URLs
 * and attribute lists.
 */
package com.daltavia.module.api.data.mall

/**
 * Equality and hashCode cover every one of the fifteen fields.
 */
data class CommodityClassDetailData(
    val AttributeDtoList: List<AttributeDto>,
    val GoodAttributeList: List<GoodAttribute>,
    val ImgUrl: String,
    val PictureHeadUrl: String,
    val Guarantee: String,
    val ImgUrlList: List<String>,
    val MonthlySalesNumber: Int,
    val OriginalPrice: Double,
    val Price: Double,
    val PictureUrl: String,
    val SkuID: String,
    val SkuName: String,
    val SpuId: String,
    val SpuName: String,
    val Stock: Int
)
