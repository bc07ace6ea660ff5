package com.daltavia.module.api.result.passport

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.passport.FuturePassPortData

/**
 * 新通行证-游戏确定申请资格
 */
data class FuturePassPortResult(
    override val message: String?,
    override val count: Int,
    override val data: FuturePassPortData?,
    override val code: Int
) : FosResult<FuturePassPortData?>
