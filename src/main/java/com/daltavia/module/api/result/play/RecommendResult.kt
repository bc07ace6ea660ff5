package com.daltavia.module.api.result.play

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.play.RecommendData

/**
 * 游戏推荐
 */
data class RecommendResult(

    override val code: Int,
    override val message: String?,
    override val count: Int,
    override val data: List<RecommendData>?

) : FosResult<List<RecommendData>?>
