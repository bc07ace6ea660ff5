/*
 * Wraps a response whose data is one FutureVideoData, or null, alongside message, count and code.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.FutureVideoData

data class SingleVideoDataResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: FutureVideoData?
) : FosResult<FutureVideoData>
