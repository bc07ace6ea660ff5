package com.daltavia.module.api.result.play

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.play.RecommendBannerData

/**
 * 游戏分类-首页Banner游戏
 */
class RecommendBannerResult(

    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<RecommendBannerData>?
) : FosResult<List<RecommendBannerData>?>
