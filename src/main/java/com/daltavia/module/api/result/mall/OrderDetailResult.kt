/*
 * Wraps one OrderDetailData in FosResult's message, count and code; unlike NewResult's list, the
 * data may be null, so callers must handle a missing detail.
 */
package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.mall.OrderDetailData

data class OrderDetailResult(
    override val message: String?,
    override val count: Int,
    override val data: OrderDetailData?,
    override val code: Int
) : FosResult<OrderDetailData>
