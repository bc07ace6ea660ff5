package com.daltavia.module.api.result.play

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.play.DetailsCommentData

/**
 * 游戏详情-评论
 */
data class DetailsCommentResult  (

    override val message: String?,
    override val count: Int,
    override val data: List<DetailsCommentData>?,
    override val code: Int,


    ) : FosResult<List<DetailsCommentData>?>
