package com.daltavia.module.api.result.play

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.play.RecommendAppData

/**
 * 游戏推荐-推荐游戏
 */
data class RecommendAppResult(

    override val code: Int,
    override val message: String?,
    override val count: Int,
    override val data: List<RecommendAppData>?
) : FosResult<List<RecommendAppData>?>
