package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.mall.CommodityClassIdData

/**
 * 商品id返回实体类
 */
data class CommodityClassListIdResult(
    override val message: String?,
    override val count: Int,
    override val data: List<CommodityClassIdData>?,
    override val code: Int
) : FosResult<List<CommodityClassIdData>>
