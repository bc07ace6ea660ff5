/*
 * Implements FosResult whose nullable data is one HotData object, not a list.
 */
package com.daltavia.module.api.data.mall

import com.daltavia.kit.network.result.FosResult

data class HotDataResult(
    override val message: String?,
    override val count: Int,
    override val data: HotData?,
    override val code: Int
) : FosResult<HotData>
