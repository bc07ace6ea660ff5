/*
 * Wraps a balance reply as a FosResult holding one nullable UserBalanceInfoData; message may be
 * null too.
 */
package com.daltavia.module.api.result.recharge

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.recharge.UserBalanceInfoData

data class UserBalanceInfoResult(
    override val message: String?,
    override val count: Int,
    override val data: UserBalanceInfoData?,
    override val code: Int
) : FosResult<UserBalanceInfoData>
