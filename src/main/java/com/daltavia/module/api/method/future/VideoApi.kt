/*
 * Declares the Retrofit endpoints for videos: single lookups, paged feeds, likes, collects,
 * shares, visibility, deletion, comments, search, creation, reports and image upload. Each method
 * only describes a request; Retrofit builds it, and the call returns a Flow of ApiResponse holding
 * the typed result. Every method carries NeedToken with the CUSTOM type. The paged feeds share the
 * page and pagesize form fields and the UserVideoResult type. The image upload is the only method
 * that sets timeout annotations.
 */
package com.daltavia.module.api.method.future

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.timeout.CallTimeout
import com.daltavia.kit.network.annotations.timeout.ConnectTimeout
import com.daltavia.kit.network.annotations.timeout.ReadTimeout
import com.daltavia.kit.network.annotations.timeout.WriteTimeout
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.data.video.AddVideoCommentsBody
import com.daltavia.module.api.data.video.AddVideoCommentsDetailsBody
import com.daltavia.module.api.data.video.AddVideoLikeBody
import com.daltavia.module.api.result.video.AddVideoCommentResult
import com.daltavia.module.api.result.video.CreateUserVideoResult
import com.daltavia.module.api.result.video.FansListResult
import com.daltavia.module.api.result.video.GetCommentListResult
import com.daltavia.module.api.result.video.GetVideoCommentListResult
import com.daltavia.module.api.result.video.ReportVideoReasonListResult
import com.daltavia.module.api.result.video.ReportVideoResult
import com.daltavia.module.api.result.video.SingleVideoDataResult
import com.daltavia.module.api.result.video.UserVideoResult

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface VideoApi {
    /**
     * Sends the id as form field "id"; the result is SingleVideoDataResult, not the list type used
     * by the feeds.
     */
    @POST("v3/GetVideoInfoById")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getVideoInfoById(@Field("id") id: String) : Flow<ApiResponse<SingleVideoDataResult>>

    /**
     * Sends only the video id as a form field.
     */
    @POST("v3/BrowseVideo")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun browseVideo(@Field("id") id : String): Flow<ApiResponse<FosNullResult>>

    /**
     * The form key is is_collect. The Kotlin name is_like never reaches the request, only its
     * value, which Retrofit converts to a string.
     */
    @POST("v3/CollectVideo")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun collectVideo(
        @Field("id") id: String,
        @Field("is_collect") is_like : Boolean
    ) : Flow<ApiResponse<FosNullResult>>

    /**
     * The id is the only field sent.
     */
    @POST("v3/DeleteVideo")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun deleteVideo(
        @Field("id") id: String
    ) : Flow<ApiResponse<FosNullResult>>

    /**
     * The feeds from here on take page and pagesize as form ints, passed through unchanged with no
     * range check.
     */
    @POST("v3/GetFollowVideosList")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getFollowVideosList(
        @Field("page") page : Int,
        @Field("pagesize") pagesize : Int,
    ) : Flow<ApiResponse<UserVideoResult>>

    /**
     * Same fields as getFollowVideosList; only the path differs.
     */
    @POST("v3/GetRecommendVideos")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getRecommendVideos(
        @Field("page") page : Int,
        @Field("pagesize") pagesize : Int,
    ) : Flow<ApiResponse<UserVideoResult>>

    /**
     * Adds a type string to the paged fields; its allowed values are not defined here.
     */
    @POST("v3/GetVideosByType")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getVideosByType(
        @Field("page") page : Int,
        @Field("pagesize") pagesize : Int,
        @Field("type") type: String,
    ):Flow<ApiResponse<UserVideoResult>>

    /**
     * Extends getVideosByType with formattype; all four values go out as separate form fields in
     * the declared order.
     */
    @POST("v3/GetVideosByTypeAndFormat")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getVideosByTypeAndFormat(@Field("page")page: Int, @Field("pagesize")pagesize: Int,
                                 @Field("type")type: String,  @Field("formattype")formattype: String):Flow<ApiResponse<UserVideoResult>>

    /**
     * Same shape as collectVideo, but the form key is is_like.
     */
    @POST("v3/LikeVideo")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun likeVideos(
        @Field("id") id: String,
        @Field("is_like") is_like: Boolean,
    ) :Flow<ApiResponse<FosNullResult>>

    /**
     * A JSON-style body POST rather than form fields; it returns AddVideoCommentResult, the same
     * type as addVideoCommentsDetails.
     */
    @POST("v3/AddVideoComments")
    @NeedToken(type = TokenType.CUSTOM)
    fun addVideoComments(@Body addVideoCommentsBody: AddVideoCommentsBody) : Flow<ApiResponse<AddVideoCommentResult>>

    /**
     * Same result type as addVideoComments but takes a different body type and path.
     */
    @POST("v3/AddVideoCommentsDetails")
    @NeedToken(type = TokenType.CUSTOM)
    fun addVideoCommentsDetails(
        @Body addVideoCommentsDetailsBody: AddVideoCommentsDetailsBody
    ):Flow<ApiResponse<AddVideoCommentResult>>

    /**
     * Same path and result type as getUserFans in MeApi, so either interface reaches this
     * endpoint.
     */
    @GET("v3/GetUserFans/{type}")
    @NeedToken(type = TokenType.CUSTOM)
    fun getUserFans(@Path("type") type: String):Flow<ApiResponse<FansListResult>>


    /**
     * videoId is placed into the URL path and percent-encoded by Retrofit.
     */
    @GET("v3/GetVideoCommentList/{videoId}")
    @NeedToken(type = TokenType.CUSTOM)
    fun getVideoCommentList(@Path("videoId") videoId: String):Flow<ApiResponse<GetVideoCommentListResult>>

    /**
     * The value fills the videoCommentsId placeholder, whatever the Kotlin parameter is called.
     */
    @GET("v3/GetCommentList/{videoCommentsId}")
    @NeedToken(type = TokenType.CUSTOM)
    fun getCommentList(@Path("videoCommentsId") videoId: String):Flow<ApiResponse<GetCommentListResult>>

    /**
     * Takes an AddVideoLikeBody as the request body, unlike likeVideos, which sends form fields.
     */
    @POST("v3/AddLike")
    @NeedToken(type = TokenType.CUSTOM)
    fun addlike(@Body addlikebody: AddVideoLikeBody):Flow<ApiResponse<FosNullResult>>
    //分享视频
    @POST("v3/ShareVideo")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun shareVideo(@Field("id") id: String, @Field("userid") userid: String) : Flow<ApiResponse<FosNullResult>>
    //设置视频是否公开
    @POST("v3/SetVideoPublic")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun setVideoPublic(@Field("id") id: String, @Field("is_public") is_public: String) : Flow<ApiResponse<FosNullResult>>
    //搜索视频
    @POST("v3/QueryVideos")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun queryVideos(
        @Field("page") page : Int,
        @Field("pagesize") pagesize : Int,
        @Field("key") type: String,
    ):Flow<ApiResponse<UserVideoResult>>

    //视频申请
    @POST("v3/CreateUserVideo")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getCreateUserVideo(@Field("collection_id")collectionId : String,
                           @Field("type") type : Int,
                           @Field("title") title : String,
                           @Field("video_url") videoUrl : String,
                           @Field("is_public") isVisible : Boolean,
                           @Field("cover_img") coverImg : String,
                           @Field("vod_videoid") vodId : String
    ):Flow<ApiResponse<CreateUserVideoResult>>
    @Multipart
    @POST("v3/UploadImg")
    @NeedToken(type = TokenType.CUSTOM)
    @CallTimeout(timeout = 5, timeUnit = TimeUnit.MINUTES)
    @ConnectTimeout(timeout = 5, timeUnit = TimeUnit.MINUTES)
    @ReadTimeout(timeout = 5, timeUnit = TimeUnit.MINUTES)
    @WriteTimeout(timeout = 5, timeUnit = TimeUnit.MINUTES)
    fun getUploadImg(
        @Part file: List<MultipartBody.Part>
    ): Flow<ApiResponse<ReportVideoResult>>
    /**
     * img_urls is a single String, so the caller must combine several image URLs into one value.
     */
    @POST("v3/ReportVideo")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun reportVideo(
        @Field("id") id : String,
        @Field("reason") reason : String,
        @Field("img_urls") img_urls : String
    ):Flow<ApiResponse<FosNullResult>>

    /**
     * A GET that sends no parameters.
     */
    @GET("v3/GetReportReasons")
    @NeedToken(type = TokenType.CUSTOM)
    fun getReportReasons():Flow<ApiResponse<ReportVideoReasonListResult>>

    /**
     * A paged form POST like the feeds above, returning UserVideoResult.
     */
    @POST("v3/GetIndexCarouselVideos")
    @FormUrlEncoded
    @NeedToken(type = TokenType.CUSTOM)
    fun getIndexCarouselVideos(
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int,
    ):Flow<ApiResponse<UserVideoResult>>

}
