/*
 * Pairs a fixed goods_setupid with a goods_setupValue that can be reassigned.
 */
package com.daltavia.module.api.data.mall

data class AttributeDtos(
        val goods_setupid: String,
        var goods_setupValue: String,
)
