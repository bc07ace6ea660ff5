/*
 * Wraps a recharge detail reply as a FosResult; code is declared last, so positional construction
 * puts data third.
 */
package com.daltavia.module.api.result.recharge

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.recharge.DetailData

data class DetailResult(
    override val message: String?,
    override val count: Int,
    override val data: List<DetailData>?,
    override val code: Int
) : FosResult<List<DetailData>>
