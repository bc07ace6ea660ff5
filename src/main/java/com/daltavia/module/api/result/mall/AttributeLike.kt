/*
 * Has the same seven fields as Attribute, but as a separate final data class its generated equals
 * never matches an Attribute holding identical values.
 */
package com.daltavia.module.api.result.mall

data class AttributeLike(val Fid: String,
                         val Goods_Setupid: String,
                         val Goods_Skuid: String,
                         val Goods_Spuid: String,
                         val Setvalue: String,
                         val goodsattributesetup: Any,
                         val goodsskuMod: Any)
