/*
 * Carries an order number, an address id and optional DetailUpdate entries.
 */
package com.daltavia.module.api.data.mall

/**
 * details may be null, while addressId and orderNo must always be given.
 */
data class UpdateOrderBody(
    val addressId: String,
    val details: List<DetailUpdate>?,
    val orderNo: String
)
