package com.daltavia.module.api.method.person

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.module.api.result.UserInfoResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.POST

/**
 * 个人主页接口类
 */
interface PersonHomeApi {

    /**
     * 获取用户信息
     * 新  GetUserInfo  @params GetUserInfo
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("GetUserInfo")
    fun getUserInfo(): Flow<ApiResponse<UserInfoResult>>
}
