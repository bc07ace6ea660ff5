/*
 * Wraps a list of NewData with the message, count and code that FosResult requires.
 */
package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult

data class NewResult(
    override val message: String?,
    override val count: Int,
    override val data: List<NewData>,
    override val code: Int
) : FosResult<List<NewData>>
