package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.mall.CommodityClassDetailData

/**
 * 商品列表详情
 */
data class CommodityClassListDetailResult(
    override val message: String?,
    override val count: Int,
    override val data: CommodityClassDetailData?,
    override val code: Int
) : FosResult<CommodityClassDetailData>
