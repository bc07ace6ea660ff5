/*
 * Gathers the fields of an after-sale request for one order item; only the explanation and the
 * image list may be null.
 */
package com.daltavia.module.api.data.mall

data class AddAfterOrderBody(
    val afterExplain: String?,
    val afterGoodReason: String,
    val afterGoodState: String,
    val afterType: Int,
    val count: String,
    val goodNo: String,
    val imgs: List<String>?,
    val orderNo: String
)
