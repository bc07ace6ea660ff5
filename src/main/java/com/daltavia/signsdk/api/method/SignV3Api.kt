/*
 * Declares the "v3/" sign-server endpoints, which add a country code to phone-based calls and a
 * device token to logins. Token headers follow the same substring list in `TokenInterceptor`, so
 * "v3/GetUserInfo", "v3/LoginOut", "v3/CancelAccount", "v3/UpdateUserInfo" and "v3/UploadImg"
 * carry `access_token`. Register and third-party login use unversioned paths.
 */
package com.daltavia.signsdk.api.method

import com.daltavia.signsdk.api.body.ThirdPartyBody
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

interface SignV3Api {
    @POST("v3/GetUserInfo")
    fun getProfile(): Flow<ApiResponse<ProfileResult>>

    /**
     * "v3/Login" contains none of the token substrings, so the request goes out without
     * `access_token`.
     */
    @FormUrlEncoded
    @POST("v3/Login")
    fun login(
            @Field("phone") phone: String,
            @Field("pwd") pwd: String,
            @Field("devicetoken") devicetoken: String,
            @Field("countrycode") countrycode: String,
    ): Flow<ApiResponse<ProfileResult>>

    @FormUrlEncoded
    @POST("v3/LoginByCode")
    fun loginByCode(
            @Field("phone") phone: String,
            @Field("code") code: String,
            @Field("devicetoken") devicetoken: String,
            @Field("countrycode") countrycode: String
    ): Flow<ApiResponse<ProfileResult>>

    @POST("v3/LoginOut")
    fun loginOut(): Flow<ApiResponse<NullResult>>

    /**
     * Only the v3 interface has this endpoint, and it is sent with the token because
     * "CancelAccount" is in the list.
     */
    @POST("v3/CancelAccount")
    fun cancelAccount(): Flow<ApiResponse<NullResult>>

    @FormUrlEncoded
    @POST("v3/SendSms")
    fun sendSms(
            @Field("smstype") smstype: Int,
            @Field("phone") phone: String,
            @Field("countrycode") countrycode: String
    ): Flow<ApiResponse<SendSmsResult>>

    @POST("v3/VerifyPhoneCode")
    fun verifyPhoneCode(@Body body: VerifyPhoneCodeBody): Flow<ApiResponse<VerifyPhoneCodeResult>>

    /**
     * Here reset takes form fields including the SMS code, whereas `SignApi.resetPwd` posts a body
     * object.
     */
    @POST("v3/ResetPwd")
    @FormUrlEncoded
    fun resetPwd(
            @Field("phone") phone: String,
            @Field("pwd") pwd: String,
            @Field("code") code: String,
            @Field("countrycode") countrycode: String
    ): Flow<ApiResponse<NullResult>>

    @FormUrlEncoded
    @POST("v3/UpdateUserInfo")
    fun updateProfile(@FieldMap formData: Map<String, String>): Flow<ApiResponse<NullResult>>

    @Multipart
    @POST("v3/UploadImg")
    fun uploadImg(@Part img: List<MultipartBody.Part>): Flow<ApiResponse<StringResult>>

    /**
     * The user is named by the `userid` field. "BindPhone" is not in the token list, so no
     * `access_token` is sent.
     */
    @FormUrlEncoded
    @POST("v3/BindPhone")
    fun bindPhone(
            @Field("userid") userid: String,
            @Field("phone") phone: String,
            @Field("code") code: String,
            @Field("countrycode") countrycode: String
    ): Flow<ApiResponse<ProfileResult>>

    /**
     * This path has no "v3/" prefix, so it reaches the same endpoint as `SignApi.register`.
     */
    @FormUrlEncoded
    @POST("RegistUser")
    fun register(@Field("phone") phone: String, @Field("pwd") pwd: String): Flow<ApiResponse<ProfileResult>>

    /**
     * Posts the `ThirdPartyBody` as a converter-serialized body to the lowercase path "login",
     * which matches no token substring.
     */
    @POST("login")
    fun thirdpartyLogin(@Body body: ThirdPartyBody): Flow<ApiResponse<ProfileResult>>
}
