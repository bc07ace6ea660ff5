/*
 * Carries a FosResult whose data is a nullable String. Its constructor puts code before count,
 * unlike the other results.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult

data class AddVideoCommentResult(
    override val message: String?,
    override val code: Int,
    override val data: String?,
    override val count: Int
) : FosResult<String>
