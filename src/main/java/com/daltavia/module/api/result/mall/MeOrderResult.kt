package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.mall.MeOrderData

/**
 * 我的订单
 */
data class MeOrderResult(
    override val message: String?,
    override val count: Int,
    override val data: MeOrderData?,
    override val code: Int
) : FosResult<MeOrderData>
