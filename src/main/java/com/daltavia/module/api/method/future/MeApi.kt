/*
 * Declares the Retrofit endpoints for profile data under the v3 path: following, user lookup,
 * blocking, paged video lists, crosser info and fan lists. Retrofit builds each request from the
 * annotations, and every call returns a Flow of ApiResponse wrapping its typed result. Every
 * method carries NeedToken with the CUSTOM type. All but addUserFollow and getUserFans send
 * form-encoded fields, so callers pass plain strings and ints.
 */
package com.daltavia.module.api.method.future

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosBooleanResult
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.data.me.AddUserFollowBody
import com.daltavia.module.api.result.me.MyCrosserInfosResult
import com.daltavia.module.api.result.video.FansListResult
import com.daltavia.module.api.result.video.OtherUserInfoResult
import com.daltavia.module.api.result.video.UserVideoResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MeApi {
    /**
     * The only POST here without FormUrlEncoded: the AddUserFollowBody is written as the request
     * body by the configured converter.
     */
    @POST("v3/AddUserFollow")
    @NeedToken(type = TokenType.CUSTOM)
    fun addUserFollow(@Body addVideoUserFollowBody: AddUserFollowBody): Flow<ApiResponse<FosBooleanResult>>

    /**
     * Sends one form field, userid, exactly as given; an empty string is not rejected here.
     */
    @POST("v3/GetUserInfoById")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getUserInfoById(@Field("userid") userid: String): Flow<ApiResponse<OtherUserInfoResult>>

    /**
     * Both fields are Strings, so the caller decides how isblock is written.
     */
    @POST("v3/BlockUserAllVideos")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun blockUserAllVideos(
        @Field("userid") userid: String,
        @Field("isblock") isblock: String
    ): Flow<ApiResponse<FosNullResult>>

    /**
     * Pages another user's videos; page and pagesize are passed through unchanged and are not
     * range-checked here.
     */
    @POST("v3/GetUserVideosByUserId")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getUserVideosByUserId(
        @Field("userid") userid: String,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ):Flow<ApiResponse<UserVideoResult>>

    /**
     * Unlike getUserVideosByUserId, takes no userid, so no argument selects whose history comes
     * back.
     */
    @POST("v3/GetUserCollectHistory")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getUserCollectHistory(
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ):Flow<ApiResponse<UserVideoResult>>

    @POST("v3/GetUserBrowseHistory")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getUserBrowseHistory(
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ):Flow<ApiResponse<UserVideoResult>>

    /**
     * Same parameters and result type as the history calls; only the endpoint path differs.
     */
    @POST("v3/GetUserVideos")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getUserVideos(
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ):Flow<ApiResponse<UserVideoResult>>

    /**
     * The path is GetMyPrivateVideos while the Kotlin method is getPrivateVideos.
     */
    @POST("v3/GetMyPrivateVideos")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getPrivateVideos(
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ):Flow<ApiResponse<UserVideoResult>>

    /**
     * The only paged call here whose result is MyCrosserInfosResult rather than UserVideoResult.
     */
    @POST("v3/GetMyCrosserInfos")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getMyCrosserInfos(
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ) :Flow<ApiResponse<MyCrosserInfosResult>>

    /**
     * A GET: type is substituted into the URL path and percent-encoded by Retrofit. VideoApi
     * declares the same path and result type.
     */
    @GET("v3/GetUserFans/{type}")
    @NeedToken(type = TokenType.CUSTOM)
    fun getUserFans(
        @Path("type") type: String
    ):Flow<ApiResponse<FansListResult>>

    /**
     * The annotations are in a different order from the other methods, which has no effect; it is
     * the same form-encoded paged POST.
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("v3/GetUserLikeHistory")
    @FormUrlEncoded
    fun getUserLikeHistory(
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ):Flow<ApiResponse<UserVideoResult>>

}
