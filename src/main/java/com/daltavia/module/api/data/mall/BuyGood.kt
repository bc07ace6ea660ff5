/*
 * Carries a count with a skuGoodNo; neither can change after construction.
 */
package com.daltavia.module.api.data.mall

data class BuyGood(
    val count: Int,
    val skuGoodNo: String,
)
