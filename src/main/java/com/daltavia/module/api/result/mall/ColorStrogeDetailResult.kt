package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.mall.ColorStrogeDetailData

/**
 * 颜色存储
 */
data class ColorStrogeDetailResult(
    override val message: String?, override val count: Int,
    override val data: ColorStrogeDetailData?, override val code: Int
) : FosResult<ColorStrogeDetailData>
