/*
 * Wraps a VIP response: status code, message, count and a VipDetailData payload that may be null.
 */
package com.daltavia.module.api.result.vip

import com.daltavia.kit.network.result.FosResult

data class VipResult(
    override val message: String?,
    override val count: Int,
    override val data: VipDetailData?,
    override val code: Int,
) : FosResult<VipDetailData>
