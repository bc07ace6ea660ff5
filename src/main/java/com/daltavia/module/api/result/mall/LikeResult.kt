package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult

/**
 * 热销推荐
 */
data class LikeResult(
    override val data: List<LikeData>,
    override val message: String?,
    override val count: Int,
    override val code: Int
) : FosResult<List<LikeData>>
