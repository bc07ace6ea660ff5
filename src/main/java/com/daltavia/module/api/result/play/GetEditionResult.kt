package com.daltavia.module.api.result.play

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.play.GetEditionData

/**
 * 游戏详情-版本列表
 */
data class GetEditionResult(


    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<GetEditionData>?

) : FosResult<List<GetEditionData>?>
