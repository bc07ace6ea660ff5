/*
 * Wraps a response whose data is a list of FutureVideoData, where the list itself may be null.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.FutureVideoData

data class SpaceVideoResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<FutureVideoData>?
) : FosResult<List<FutureVideoData>>
