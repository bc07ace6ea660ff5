/*
 * Declares the unversioned sign-server endpoints as a Retrofit interface. Each call returns a
 * `Flow` of `ApiResponse`. Relative paths resolve against the client's base URL. Only paths listed
 * in `TokenInterceptor.hasToken` receive the `access_token` header.
 */
package com.daltavia.signsdk.api.method

import com.daltavia.signsdk.api.body.ResetPwdBody
import com.daltavia.signsdk.api.body.VerifyPhoneCodeBody
import com.daltavia.signsdk.api.result.NullResult
import com.daltavia.signsdk.api.result.ProfileResult
import com.daltavia.signsdk.api.result.SendSmsResult
import com.daltavia.signsdk.api.result.StringResult
import com.daltavia.signsdk.api.result.VerifyPhoneCodeResult
import com.daltavia.signsdk.framework.ApiResponse

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SignApi {
    /**
     * Carries no parameters; the user is identified only by the `access_token` header, since
     * "GetUserInfo" is in the token list.
     */
    @POST("GetUserInfo")
    fun getProfile(): Flow<ApiResponse<ProfileResult>>

    @FormUrlEncoded
    @POST("Login")
    fun login(@Field("phone") phone: String, @Field("pwd") pwd: String): Flow<ApiResponse<ProfileResult>>

    @FormUrlEncoded
    @POST("LoginByCode")
    fun loginByCode(@Field("phone") phone: String, @Field("code") code: String): Flow<ApiResponse<ProfileResult>>

    @POST("LoginOut")
    fun loginOut(): Flow<ApiResponse<NullResult>>

    /**
     * Unlike the form endpoints, the body object here is serialized by the Retrofit converter.
     */
    @POST("ResetPwd")
    fun resetPwd(@Body body: ResetPwdBody): Flow<ApiResponse<NullResult>>

    @FormUrlEncoded
    @POST("SendSms")
    fun sendSms(@Field("smstype") smstype: Int, @Field("phone") phone: String): Flow<ApiResponse<SendSmsResult>>

    /**
     * Each map entry becomes one form field, so only the keys present are sent.
     */
    @FormUrlEncoded
    @POST("UpdateUserInfo")
    fun updateProfile(@FieldMap formData: Map<String, String>): Flow<ApiResponse<NullResult>>

    /**
     * Each list element becomes one part of the multipart body; an empty list sends no image part.
     */
    @Multipart
    @POST("UploadImg")
    fun uploadImg(@Part img: List<MultipartBody.Part>): Flow<ApiResponse<StringResult>>

    @POST("VerifyPhoneCode")
    fun verifyPhoneCode(@Body body: VerifyPhoneCodeBody): Flow<ApiResponse<VerifyPhoneCodeResult>>

    /**
     * "RegistUser" is not in the token list, so this request has no `access_token` header.
     */
    @FormUrlEncoded
    @POST("RegistUser")
    fun register(@Field("phone") phone: String, @Field("pwd") pwd: String): Flow<ApiResponse<ProfileResult>>
}
