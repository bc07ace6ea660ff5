/*
 * Implements FosResult with a RecmmendData list, a nullable message, a count and a code.
 */
package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult

data class RecommendResult(
    override val data: List<RecmmendData>,
    override val message: String?,
    override val count: Int,
    override val code: Int
) : FosResult<List<RecmmendData>>
