/*
 * Like SpaceVideoResult, wraps a nullable FutureVideoData list, and adds a total outside FosResult
 * that is 0 when a constructor call omits it.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.FutureVideoData

data class UserVideoResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<FutureVideoData>?,
    val total: Int = 0
) : FosResult<List<FutureVideoData>>
