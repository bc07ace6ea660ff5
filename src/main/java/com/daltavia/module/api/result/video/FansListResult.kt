/*
 * Wraps a list of GetFansListData as the data of a FosResult, together with message, count and
 * code.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.GetFansListData

/**
 * A null data list is distinct from an empty list, so callers must check for null.
 */
data class FansListResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<GetFansListData>?
) : FosResult<List<GetFansListData>>
