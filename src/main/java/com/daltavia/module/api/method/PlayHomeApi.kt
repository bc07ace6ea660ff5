package com.daltavia.module.api.method

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.module.api.body.play.GetEditionBody
import com.daltavia.module.api.result.play.DetailsCommentResult
import com.daltavia.module.api.result.play.DetailsResult
import com.daltavia.module.api.result.play.DownAppIncrResult
import com.daltavia.module.api.result.play.EvaluationResult
import com.daltavia.module.api.result.play.GetEditionResult
import com.daltavia.module.api.result.play.RecommendAppResult
import com.daltavia.module.api.result.play.RecommendBannerResult
import com.daltavia.module.api.result.play.RecommendResult
import com.daltavia.module.api.result.play.SearchListResult
import com.daltavia.module.api.result.play.TrendingSearchResult
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * @description:首页的api
 */
interface PlayHomeApi {

    /**
     * 获取标签列表
     */
    @POST("GetLables")
    fun getLabel(): Flow<ApiResponse<RecommendResult>>


    /**
     * 根据应用名获取
     */
    @FormUrlEncoded
    @POST("GetGoodByName")
    fun getSearchAll(@Field("KeyWord") searchMsg: String): Flow<ApiResponse<SearchListResult>>


    /**
     * 热门搜索列表
     */
    @POST("GetEyeHotSearchList")
    fun getEyeHotSearchList(): Flow<ApiResponse<TrendingSearchResult>>

    /**
     * 游戏标签下应用集合
     */
    @FormUrlEncoded
    @POST("GetGoodByLableId")
    fun getAppList( @Field("LableId") labelId: String): Flow<ApiResponse<RecommendAppResult>>

    /**
     * 根据应用id获取详情
     */
    @FormUrlEncoded
    @POST("GetGoodById")
    fun getGoodById(@Field("id") appId: String): Flow<ApiResponse<DetailsResult>>


    /**
     * 根据应用id获取对应条数评论
     */
    @FormUrlEncoded
    @POST("GetAll")
    fun getAll(
        @Field("KeyWord") appId: String, @Field("Rows") rows: Int,
        @Field("Page")page:Int,@Field("Sord")sord:String
    ):
            Flow<ApiResponse<DetailsCommentResult>>

    /**
     * 添加评论
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("AddComment")
    fun getAddComment(@Field("GoodsId") appId: String, @Field("Contents") msg: String, @Field("Fraction")number:Float): Flow<ApiResponse<EvaluationResult>>

    /**
     * 获取banner列表
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("GetBanners")
    fun getBanners(@Field("code") code: String): Flow<ApiResponse<RecommendBannerResult>>

    /**
     * 获取buttons 的list
     */
    @POST("GetEditions")
    fun getEdition(
        @Body
        models: List<GetEditionBody>,
    ): Flow<ApiResponse<GetEditionResult>>

    /**
     * 统计根据应用app次数
     */
    @GET("DownAppIncr/{id}")
    fun getDownAppIncr(@Path("id") appId: String): Flow<ApiResponse<DownAppIncrResult>>
}
