/*
 * Declares one form-encoded POST, SetPayPwd, that sends the given string in the form field pwd and
 * returns a Flow of ApiResponse wrapping FosStringResult.
 */
package com.daltavia.module.api.method.mallshop

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosStringResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PayPwdApi {



    /**
     * 修改支付密码密码
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("SetPayPwd")
    fun setPayPwd(@Field("pwd") pwd:String):
            Flow<ApiResponse<FosStringResult>>





}
