/*
 * Immutable product listing entry with SKU and SPU identity, prices, stock, sales count, hot flag,
 * images and attributes.
 */
package com.daltavia.module.api.data.mall

/**
 * Equality compares all fifteen fields, so two entries differing only in Stock are unequal.
 */
data class CommodityClassIdData(
    val Guarantee: String,
    val ImgUrl: String,
    val ImgUrlList: List<String>,
    val IsHot: Boolean,
    val MonthlySalesNumber: Int,
    val OriginalPrice: Double,
    val SkuId: String,
    val SkuName: String,
    val SkuNo: String,
    val SkuPrice: Double,
    val SpuId: String,
    val SpuName: String,
    val Stock: Int,
    val attributeList: List<Attribute>,
    val attributeStr: String
)
