/*
 * Implements FosResult<List<DetailData>>, so data may be null or an empty list, two distinct cases
 * for callers to handle.
 */
package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult

data class CarListDetailResult(override val message: String?,
                               override val count: Int,
                               override val data: List<DetailData>?,
                               override val code: Int) : FosResult<List<DetailData>>
