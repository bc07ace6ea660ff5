/*
 * Response wrapper pairing a list of NewByIdData records with an optional message, count and code,
 * exposed through FosResult.
 */
package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult

data class NewByIDResult(
    override val data: List<NewByIdData>,
    override val message: String?,
    override val count: Int,
    override val code: Int
) : FosResult<List<NewByIdData>>
