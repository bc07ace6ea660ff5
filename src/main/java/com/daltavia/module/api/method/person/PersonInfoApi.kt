package com.daltavia.module.api.method.person

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.result.vip.VipResult

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 用户详情接口类
 */
interface PersonInfoApi {

    /**
     * LoginOut 退出登录 uc/LoginOut
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("uc/LoginOut")
    fun loginOut(): Flow<ApiResponse<FosNullResult>>


    /**
     * BindDevice 绑定用户身份到iot
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("BindDevice")
    fun bindDevice(@Field("deviceno") deviceno: String): Flow<ApiResponse<VipResult>>

    /**
     * VerifyPayPwd  余额验证支付密码
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/VerifyPayPwd")
    fun verifyPayPwd(@Field("pwd") pwd: String): Flow<ApiResponse<FosStringResult>>

    /**
     * 上传图片
     */
    @NeedToken(type = TokenType.CUSTOM)
    @Multipart
    @POST("uc/UploadImg")
    fun uploadImg(@Part file: MutableList<MultipartBody.Part>): Flow<ApiResponse<FosStringResult>>
}
