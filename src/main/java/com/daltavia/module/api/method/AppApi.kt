/*
 * Declares shared Retrofit endpoints, adding to those inherited from VideoApi and MeApi. Each
 * returns a Flow of ApiResponse that wraps its result type. A @Body argument is serialized as the
 * request body. Each @Path value fills the matching placeholder in the URL. getEdition here posts
 * to v3/GetEditions, while the one in PlayHomeApi posts to GetEditions.
 */
package com.daltavia.module.api.method

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.body.play.GetEditionBody
import com.daltavia.module.api.data.app.BannerBody
import com.daltavia.module.api.data.skybox.SkyBoxBody
import com.daltavia.module.api.method.future.MeApi
import com.daltavia.module.api.method.future.VideoApi
import com.daltavia.module.api.result.home.BannerNewResult
import com.daltavia.module.api.result.play.GetEditionResult
import com.daltavia.module.api.result.skybox.SkyBoxByIdResult
import com.daltavia.module.api.result.skybox.SkyBoxResult
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * @description:公用的api方法
 */
interface AppApi : VideoApi,MeApi {

    /**
     * 获取buttons 的list
     */
    @POST("v3/GetEditions")
    fun getEdition(
        @Body
        models: List<GetEditionBody>,
    ): Flow<ApiResponse<GetEditionResult>>

    /**
     * Sends the banner query as a BannerBody JSON body. PlayHomeApi.getBanners instead sends a
     * form-encoded code field and carries a NeedToken annotation.
     */
    @POST("GetBannersNew")
    fun getBannersNew(
        @Body
        body: BannerBody
    ): Flow<ApiResponse<BannerNewResult>>


    /**
     * 获取天空盒
     */
    @POST("GetSkyBoxContentlist")
    fun getSkyBoxContentlist(@Body skyBoxBody: SkyBoxBody): Flow<ApiResponse<SkyBoxResult>>

    /**
     * 获取天空盒
     */
    @GET("GetSkyBoxContentById/{Id}")
    fun getSkyBoxContentById(@Path("Id") id: String): Flow<ApiResponse<SkyBoxByIdResult>>


    /**
     * 天空盒下载完成后压缩文件统计次数
     */
    @GET("UpdateSkyBoxContentDownloadCount/{Id}")
    fun updateSkyBoxContentDownloadCount(@Path("Id") id: String): Flow<ApiResponse<FosStringResult>>
}
