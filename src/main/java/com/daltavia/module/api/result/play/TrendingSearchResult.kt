/*
 * Wraps a trending search reply as a FosResult; data may be null, which is distinct from an empty
 * list.
 */
package com.daltavia.module.api.result.play

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.play.TrendingSearchData

data class TrendingSearchResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<TrendingSearchData>?
) : FosResult<List<TrendingSearchData>>
