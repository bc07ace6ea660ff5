package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.mall.CommodityClassListData

/**
 * 获取商品大分类列表
 */
data class CommodityClassListResult(
    override val message: String?, override val count: Int,
    override val data: List<CommodityClassListData>?, override val code: Int
) : FosResult<List<CommodityClassListData>>
