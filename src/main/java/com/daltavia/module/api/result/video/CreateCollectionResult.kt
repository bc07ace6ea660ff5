/*
 * Wraps a CreateCollectionData payload in the FosResult shape of message, count, code and data.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.CreateCollectionData

/**
 * The data is nullable even though the type argument is not, so callers must handle null.
 */
data class CreateCollectionResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: CreateCollectionData?
) : FosResult<CreateCollectionData>
