package com.daltavia.module.api.result.play

import com.daltavia.kit.network.result.FosResult

/**
 * 游戏详情-游戏评测
 */
data class EvaluationResult(

    override val code: Int,
    override val message: String?,
    override val count: Int,
    override val data: Any?

) : FosResult<Any?>
