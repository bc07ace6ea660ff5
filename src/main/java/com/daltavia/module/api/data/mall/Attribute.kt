/*
 * Four string fields plus goodsattributesetup, typed Any, so it accepts any value.
 */
package com.daltavia.module.api.data.mall

data class Attribute(
    val Fid: String,
    val Goods_Setupid: String,
    val Goods_Skuid: String,
    val Setvalue: String,
    val goodsattributesetup: Any
)
