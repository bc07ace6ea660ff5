/*
 * Hands catalogue, cart and home-page requests to two services and returns each call's Flow of
 * ApiResponse unchanged. Class lists, home configuration, banners and the recommend check go
 * through apiService.shopApi. The SPU-by-class variant, both cart-add calls and the cart count go
 * through pointApiService.pointShopApi.
 */
package com.daltavia.future.pointsmall.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.PointApiService
import com.daltavia.module.api.data.mall.AddCarBody
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.HomeCarouselResult
import com.daltavia.module.api.data.mall.HotDataResult
import com.daltavia.module.api.data.mall.RecommedBody
import com.daltavia.module.api.result.mall.CommodityClassListIdResult
import com.daltavia.module.api.result.mall.CommodityClassListResult
import com.daltavia.module.api.result.mall.RecommendResult
import kotlinx.coroutines.flow.Flow

/**
 * Both services are required, because the methods are split between them and no method falls back
 * to the other service.
 */
class ClassifyRepository(
    private val apiService: ApiService,
    private val pointApiService: PointApiService
) : FosRepository() {
    /**
     * 获取分类列表
     */
    fun getCommodityClassList(): Flow<ApiResponse<CommodityClassListResult>> =
        apiService.shopApi.getCommodityClassList()


    /**
     * 根据分类ID查询当前分类下 SPU列表信息
     */
    fun getCommoditySpuByClassId(paraMap: CommodityBody): Flow<ApiResponse<CommodityClassListIdResult>> =
        apiService.shopApi.getCommodityClassListId(paraMap)

    /**
     * 根据分类ID查询当前分类下 SPU列表信息
     */
    fun getCommoditySpuByClassIdSPU(paraMap: CommodityBody): Flow<ApiResponse<CommodityClassListIdResult>> =
        pointApiService.pointShopApi.getCommoditySpuByClassIdSPU(paraMap)

    /**
     * Takes an AddCarBody, while setAddShopCart below takes an AddShopCarBody. Both go to
     * pointShopApi and return no payload.
     */
    fun setAddShopCartUserOrder(paraMap: AddCarBody): Flow<ApiResponse<FosNullResult>> =
        pointApiService.pointShopApi.setAddShopCartUserOrder(paraMap)

    /**
     * 添加购物车信息
     */
    fun setAddShopCart(paraMap: AddShopCarBody): Flow<ApiResponse<FosNullResult>> =
        pointApiService.pointShopApi.setAddShopCart(paraMap)

    /**
     * 获取购物车数量
     */
    fun getShopCartCount(): Flow<ApiResponse<FosStringResult>> =
        pointApiService.pointShopApi.getShopCartCount()


    /**
     * 首页配置接口
     */

    fun getCommonConfig(): Flow<ApiResponse<HotDataResult>> =
        apiService.shopApi.getCommonConfig()

    /*
        *  推荐页顶部四个banner图
        */
    fun getBanners(code: String): Flow<ApiResponse<HomeCarouselResult>> =
        apiService.shopApi.getBanners(code)

    /**
     * 首页 查询是否有推荐接口
     */

    fun getIsRecommend(body: RecommedBody): Flow<ApiResponse<RecommendResult>> =
        apiService.shopApi.getIsRecommend(body)


}
