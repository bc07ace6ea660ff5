/*
 * Declares the Retrofit service for short videos: public feeds by type or by recommendation, the
 * user's own videos, series (collections), browse history, reporting, visibility, image upload,
 * creating a video record and background music lists. Every call returns a Flow of ApiResponse.
 * The paged calls post page and pagesize form fields. getCreateUserVideo takes the series id,
 * type, title, video URL and public flag in one form post, so the caller must already hold a video
 * URL and a series id before calling it.
 */
package com.daltavia.module.api.method.video

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.timeout.CallTimeout
import com.daltavia.kit.network.annotations.timeout.ConnectTimeout
import com.daltavia.kit.network.annotations.timeout.ReadTimeout
import com.daltavia.kit.network.annotations.timeout.WriteTimeout
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.module.api.result.video.CreateCollectionResult
import com.daltavia.module.api.result.video.CreateUserVideoResult
import com.daltavia.module.api.result.video.MusicResult
import com.daltavia.module.api.result.video.ReleaseCollectionResult
import com.daltavia.module.api.result.video.ReportReasonResult
import com.daltavia.module.api.result.video.ReportVideoResult
import com.daltavia.module.api.result.video.SpaceVideoResult
import com.daltavia.module.api.result.video.UserCollectionResult
import com.daltavia.module.api.result.video.UserVideoInfoResult

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Four methods carry no NeedToken annotation: getVideoByType, getRecommendVideos, getReportReason
 * and getBackgroundMusicList. Every other method has NeedToken with TokenType.CUSTOM. getUploadImg
 * posts to the same uc/UploadImg path as PersonInfoApi.uploadImg. Only getUploadImg carries the
 * five-minute call, connect, read and write timeout annotations, and it reads the result as
 * ReportVideoResult. Boolean is_public fields go through Retrofit's string conversion, which by
 * default yields true or false.
 */
interface VideoApi {

    /**获取较新的用户视频信息
     * need_token:true
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("uc/GetUserVideoInfos")
    fun getUserVideoInfo(): Flow<ApiResponse<UserVideoInfoResult>>

    /*** 根据类型获取视频
     * uc/GetVideosByType
     * @param type 视频类型
     * @param page 页数
     * @param pageSize   每页条数
     */
    @FormUrlEncoded
    @POST("uc/GetVideosByType")
    fun getVideoByType(
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("pagesize") pageSize: Int
    ): Flow<ApiResponse<SpaceVideoResult>>


    /***
    获取推荐视频列表
     */
    @FormUrlEncoded
    @POST("uc/GetRecommendVideos")
    fun getRecommendVideos(
        @Field("page") page: Int,
        @Field("pagesize") pageSize: Int
    ): Flow<ApiResponse<SpaceVideoResult>>

    /*** 用户视频
     *
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/GetUserVideosByType")
    fun getUserVideosByType(
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("pagesize") pageSize: Int
    ): Flow<ApiResponse<SpaceVideoResult>>

    /**
     *  GetUserCollectionInfo 获取用户系列信息
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("uc/GetUserCollectionInfo")
    fun getUserCollectionInfo(): Flow<ApiResponse<ReleaseCollectionResult>>


    /**
     * GetUserBrowseHistory 获取用户观看视频历史记录
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/GetUserBrowseHistory")
    fun getUserBrowseHistory(
        @Field("page") page: Int,
        @Field("pagesize") pageSize: Int
    ): Flow<ApiResponse<SpaceVideoResult>>


    /***
    获取用户视频信息列表
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/GetUserVideosByCollectionId")
    fun getUserVideoByCollection(
        @Field("collection_id") collectionId: String,
        @Field("page") page: Int,
        @Field("pagesize") pageSize: Int
    ): Flow<ApiResponse<UserCollectionResult>>

    /***
    获取指定系列的视频信息列表
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/GetMyVideosByCollectionId")
    fun getMyVideosByCollectionId(
        @Field("collection_id") collectionId: String,
        @Field("page") page: Int,
        @Field("pagesize") pageSize: Int
    ): Flow<ApiResponse<UserCollectionResult>>

    /**
     * GetReportReason 查询短视频举报原因
     */
    @GET("uc/GetReportReason")
    fun getReportReason(): Flow<ApiResponse<ReportReasonResult>>


    /**
     * The Kotlin parameter names differ from the wire names: videoId is posted as id and msg as
     * reason. ReportVideoResult is also the result type of the browse-history delete, video
     * delete, visibility, series change, series removal and image upload calls, so a change to
     * that class affects all of them. getChangeVideoCollection and getRemoveVideoFromCollection
     * post to the same endpoint with the same field names, so both must track any change to it.
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/ReportVideo")
    fun getReportVideo(
        @Field("id") videoId: String,
        @Field("reason") msg: String
    ): Flow<ApiResponse<ReportVideoResult>>


    /**
     * DeleteBrowseHistory  根据id删除用户视频浏览记录
     * @param videoId
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/DeleteBrowseHistory")
    fun getDeleteBrowseHistory(@Field("id") videoId: String): Flow<ApiResponse<ReportVideoResult>>


    /**CreateCollection 创建视频时，如果不存在系列则先创建系列
     * @param title
     * @param imgPath
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/CreateCollection")
    fun getCreateCollection(@Field("title") title: String,
                            @Field("cover_img") imgPath:String
    ): Flow<ApiResponse<CreateCollectionResult>>


    /**DeleteVideo  根据id删除用户视频
     * @param videoId
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/DeleteVideo")
    fun getDeleteVideo(@Field("id") videoId: String): Flow<ApiResponse<ReportVideoResult>>

    /***
    根据id设置视频是否公开
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/SetVideoPublic")
    fun getVideoPublic(@Field("id") videoId: String,
                       @Field("is_public") isVisible: Boolean
    ): Flow<ApiResponse<ReportVideoResult>>

    /***
    视频改系列
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/ChangeVideoCollection")
    fun getChangeVideoCollection(@Field("id") videoId: String,
                                 @Field("collection_id") collectionId: String
    ): Flow<ApiResponse<ReportVideoResult>>

    /** 视频移出系列: the change call with no series. */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/ChangeVideoCollection")
    fun getRemoveVideoFromCollection(@Field("id") videoId: String,
                                     @Field("collection_id") collectionId: String = ""
    ): Flow<ApiResponse<ReportVideoResult>>

    /**
     * 创建用户视频，上传视频后调用
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/CreateUserVideo")
    fun getCreateUserVideo(
        @Field("collection_id") collectionId: String,
        @Field("type") type: Int,
        @Field("title") title: String,
        @Field("video_url") videoUrl: String,
        @Field("is_public") isVisible: Boolean
    ): Flow<ApiResponse<CreateUserVideoResult>>

    /**
     * 上传图片
     */
    @CallTimeout(timeout = 5, timeUnit = TimeUnit.MINUTES)
    @ConnectTimeout(timeout = 5, timeUnit = TimeUnit.MINUTES)
    @ReadTimeout(timeout = 5, timeUnit = TimeUnit.MINUTES)
    @WriteTimeout(timeout = 5, timeUnit = TimeUnit.MINUTES)
    @NeedToken(type = TokenType.CUSTOM)
    @Multipart
    @POST("uc/UploadImg")
    fun getUploadImg(@Part file: List<MultipartBody.Part>): Flow<ApiResponse<ReportVideoResult>>

    /**
     * This call goes to a v3 path, while the other methods in this interface use uc paths, and it
     * carries no token annotation. It pages with the same page and pagesize fields as the video
     * lists.
     */
    @FormUrlEncoded
    @POST("v3/GetBackgroundMusicList")
    fun getBackgroundMusicList(
        @Field("page") page: Int,
        @Field("pagesize") pageSize: Int
    ): Flow<ApiResponse<MusicResult>>
}
