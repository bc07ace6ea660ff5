/*
 * Declares Retrofit form POSTs to the v3 Vod endpoints. They obtain upload credentials for a file
 * name and title, refresh those credentials for an existing video id, fetch play information for a
 * video id and a format string, and delete a video. Each call is marked NeedToken with
 * TokenType.CUSTOM and returns a Flow of ApiResponse.
 */
package com.daltavia.module.api.method.video

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.module.api.result.vod.CreateUploadAuthResult
import com.daltavia.module.api.result.vod.GetVideoPlayAddressResult
import com.daltavia.module.api.result.vod.RefreshUploadAuthResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * deleteVodVideo takes a nullable id, and Retrofit leaves a null Field value out of the form, so
 * such a request carries no videoid field. Its response type is a plain String rather than a
 * result class, so the configured converter must be able to produce one.
 */
interface AliVodApi {
    /**
     *多媒体服务-通用/无模板上传凭证
     **/
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("v3/VodGetAcsResponse")
    fun createUploadAuth(
        @Field("filename") filename: String,
        @Field("title") title: String
    ): Flow<ApiResponse<CreateUploadAuthResult>>

    /**
     * 获取视频播放信息
     **/
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("v3/VodGetPlayInfoRequest")
    fun getVideoPlayAddress(
        @Field("videoid") videoid: String,
        @Field("formats") formats: String
    ): Flow<ApiResponse<GetVideoPlayAddressResult>>

    /**
     * 刷新视频的上传凭证
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("v3/VodRefreshUploadVideoRequest")
    fun refreshUploadAuth(@Field("videoid") videoid: String): Flow<ApiResponse<RefreshUploadAuthResult>>

    /***
     * 删除视频
     *
     ***/
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("v3/VodDeleteVideo")
    fun deleteVodVideo(@Field("videoid") videoid: String?): Flow<ApiResponse<String>>
}
