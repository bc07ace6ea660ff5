/*
 * Holds one goods detail record as immutable values: ids, creator and times, prices, stock count,
 * display flags and a picture URL, with data-class equality and copy.
 */
package com.daltavia.module.api.data.mall

/**
 * GoodAttributeList, ModifyTime and goodsspuMod are typed Any, so callers must check their runtime
 * type before use.
 */
data class ColorStrogeDetailData(
        val CreateMemberId: String,
        val CreateMemberName: String,
        val CreateTime: String,
        val Description: String,
        val GoodAttributeList: Any,
        val GoodsSpuId: String,
        val Guarantee: String,
        val Id: String,
        val IsControlStock: Boolean,
        val IsDelete: Boolean,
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
        val goodsspuMod: Any,
        val isHot: Boolean
)
