/*
 * Holds an attribute's name and attributeVlaue list, with a reassignable goods_setupValue.
 */
package com.daltavia.module.api.data.mall

data class AttributeDto(
    val attributeName: String,
    val attributeVlaue: List<String>,
    val goods_setupid: String,
    var goods_setupValue: String,
)
