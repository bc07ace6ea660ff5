/*
 * Mirrors Attribute and AttributeLike field for field; since each is its own class, converting
 * between them means building a new instance from every field.
 */
package com.daltavia.module.api.result.mall

data class AttributeRecommend(val Fid: String,
                              val Goods_Setupid: String,
                              val Goods_Skuid: String,
                              val Goods_Spuid: String,
                              val Setvalue: String,
                              val goodsattributesetup: Any,
                              val goodsskuMod: Any)
