/*
 * Holds a response whose payload is a nullable list of ReleaseCollectionData, alongside the
 * message, count and code fields that FosResult requires.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.ReleaseCollectionData

data class ReleaseCollectionResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<ReleaseCollectionData>?
) : FosResult<List<ReleaseCollectionData>>
