package com.daltavia.module.api.result

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.UserInfoData

/**
 * des:   用户信息
 */
data class UserInfoResult(
    override val message: String?,
    override val count: Int,
    override val data: UserInfoData?,
    override val code: Int
) :
    FosResult<UserInfoData>
