/*
 * Holds a comment-list response: the FosResult fields with a nullable CommentData list, plus a
 * separate, mutable and nullable total value.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.CommentData

data class GetCommentListResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<CommentData>?,
    var total:Int?,
) : FosResult<List<CommentData>>
