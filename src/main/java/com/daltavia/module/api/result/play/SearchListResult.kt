/*
 * Wraps a search list reply as a FosResult whose payload is a nullable list of SearchListData.
 */
package com.daltavia.module.api.result.play

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.play.SearchListData

data class SearchListResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<SearchListData>?
) : FosResult<List<SearchListData>>
