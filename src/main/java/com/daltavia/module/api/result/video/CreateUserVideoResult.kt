/*
 * Wraps a CreateUserVideoData payload in the FosResult shape of message, count, code and data.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.CreateUserVideoData

/**
 * The data is nullable despite the non-null type argument, so callers must handle null.
 */
data class CreateUserVideoResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: CreateUserVideoData?
) : FosResult<CreateUserVideoData>
