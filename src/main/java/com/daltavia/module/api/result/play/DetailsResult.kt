package com.daltavia.module.api.result.play

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.play.DetailsData

/**
 * 游戏详情
 */
data class DetailsResult(

    override val code: Int,
    override val message: String?,
    override val count: Int,
    override val data: DetailsData?

) : FosResult<DetailsData?>
