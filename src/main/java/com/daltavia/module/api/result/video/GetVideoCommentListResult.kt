/*
 * Mirrors GetCommentListResult field for field, but as a separate data class its instances never
 * compare equal to that class's instances.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.CommentData

data class GetVideoCommentListResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<CommentData>?,
    var total:Int?,
) : FosResult<List<CommentData>>
