/*
 * Holds seven constructor values, five non-null Strings and two untyped Any fields; the generated
 * equals, hashCode and copy use all seven.
 */
package com.daltavia.module.api.result.mall

data class Attribute(val Fid: String,
                     val Goods_Setupid: String,
                     val Goods_Skuid: String,
                     val Goods_Spuid: String,
                     val Setvalue: String,
                     val goodsattributesetup: Any,
                     val goodsskuMod: Any)
