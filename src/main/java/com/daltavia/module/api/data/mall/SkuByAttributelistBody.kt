/*
 * Groups a list of AttributeDtos with an spuId.
 */
package com.daltavia.module.api.data.mall

/**
 * spuId is a var, so it can be reassigned after construction.
 */
data class SkuByAttributelistBody(
    val attributeDtoList: List<AttributeDtos>,
    var spuId: String
)
