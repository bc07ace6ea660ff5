/*
 * Wraps a payment reply as a FosResult carrying a single nullable PayData, not a list.
 */
package com.daltavia.module.api.result.recharge

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.recharge.PayData

data class PayResult(
    override val message: String?,
    override val count: Int,
    override val data: PayData?,
    override val code: Int
) : FosResult<PayData>
