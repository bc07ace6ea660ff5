/*
 * Holds four string fields; goodsattributesetup is typed Any, so callers must cast it.
 */
package com.daltavia.module.api.data.mall

data class GoodAttribute(
    val Fid: String,
    val Goods_Setupid: String,
    val Goods_Skuid: String,
    val Setvalue: String,
    val goodsattributesetup: Any
)
