/*
 * Declares a single Retrofit call that fetches the user's passport data through an empty POST to a
 * uc path. The call is marked NeedToken with TokenType.CUSTOM and returns a Flow of ApiResponse.
 */
package com.daltavia.module.api.method.person

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.module.api.result.passport.FuturePassPortResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.POST

interface FuturePassPortApi {

    //--------------------------------------------------------护照-----------------------------------------------------------------------------

    /**
     * 护照 GetUserMetaPassport 获取用户护照信息  @params uc/GetUserMetaPassport
     *# body          : null
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("uc/GetUserMetaPassport")
    fun getUserMetaPassport(): Flow<ApiResponse<FuturePassPortResult>>

}
