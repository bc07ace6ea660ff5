/*
 * Declares the Retrofit endpoints for the mall catalogue and cart: class names, products by class,
 * common config, SKU recommendation, banners, daily new items, liked items, cart count and
 * contents, adding to the cart and creating an order from it. CommoditySpuByClassId and
 * CommoditySpuByClassIdSPU take the same CommodityBody and return the same
 * CommodityClassListIdResult type. Every method carries NeedToken with TokenType.CUSTOM and
 * returns a Flow of ApiResponse.
 */
package com.daltavia.module.api.method.mallshop

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.data.mall.AddCarBody
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.HomeCarouselResult
import com.daltavia.module.api.data.mall.HotDataResult
import com.daltavia.module.api.data.mall.NewIdBody
import com.daltavia.module.api.data.mall.RecommedBody
import com.daltavia.module.api.result.mall.CarListDetailResult
import com.daltavia.module.api.result.mall.CommodityClassListIdResult
import com.daltavia.module.api.result.mall.CommodityClassListResult
import com.daltavia.module.api.result.mall.LikeResult
import com.daltavia.module.api.result.mall.NewByIDResult
import com.daltavia.module.api.result.mall.NewResult
import com.daltavia.module.api.result.mall.RecommendResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface CommodityClassListApi {
    /**
     * 商城类名
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("CommodityClassList")
    fun getCommodityClassList():
            Flow<ApiResponse<CommodityClassListResult>>
    /**
     * 商城数据
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("CommoditySpuByClassId")
    fun getCommodityClassListId(@Body bdoy: CommodityBody):
            Flow<ApiResponse<CommodityClassListIdResult>>

    /**
     * 热销
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("GetCommonConfig")
    fun getCommonConfig(): Flow<ApiResponse<HotDataResult>>

    /**
     * 是否推荐
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("GetCommoditySku")
    fun getIsRecommend(@Body bdoy: RecommedBody):
            Flow<ApiResponse<RecommendResult>>

    /**
     * 首页轮播图
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("GetBanners")
    fun getBanners(@Field("code") code: String):
            Flow<ApiResponse<HomeCarouselResult>>

    /**
     * 首页新品
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("CommodityDayClassList")
    fun getCommodityDayClassList():
            Flow<ApiResponse<NewResult>>

    /**
     * 上面一个Api在这里请求啦
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("CommodityDayClassByIdList")
    fun getCommodityDayClassByIdList(@Body bdoy: NewIdBody)
            : Flow<ApiResponse<NewByIDResult>>

    /**
     * 首页猜你喜欢
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("CommoditySpuByClassIdSPU")
    fun getCommoditySpuByClassIdSPU(@Body bdoy: CommodityBody)
            : Flow<ApiResponse<CommodityClassListIdResult>>



    //首页猜你喜欢点进去
    @NeedToken(type = TokenType.CUSTOM)
    @POST("CommodityUserList")
    fun getlikeTop(): Flow<ApiResponse<LikeResult>>

    /**
     * 购物车
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("GetShopCartCount")
    fun getShopCartCount()
            : Flow<ApiResponse<FosStringResult>>

    /**
     * 购物车详细列表
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("GetTopUserShopCartList")
    fun getTopUserShopCartList()
            : Flow<ApiResponse<CarListDetailResult>>

    /**
     * 添加购物车
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("SetAddShopCart")
    fun setAddShopCart(@Body bdoy: AddShopCarBody)
            : Flow<ApiResponse<FosNullResult>>

    //从购物车产生订单
    @NeedToken(type = TokenType.CUSTOM)
    @POST("SetAddShopCartUserOrder")
    fun setAddShopCartUserOrder(@Body bdoy: AddCarBody)
            : Flow<ApiResponse<FosNullResult>>
}
