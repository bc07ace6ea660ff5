/*
 * Gives callers one entry point for points-mall product detail, cart, order and payment requests.
 * Each method passes its arguments unchanged to either the points shop API or the general shop API
 * and returns that call's Flow of ApiResponse. No method adds mapping, caching or error handling.
 * The class holds no state beyond the two injected services, so any order of calls is left to the
 * callers.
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
import com.daltavia.module.api.data.mall.NowBuyBody
import com.daltavia.module.api.data.mall.SkuByAttributelistBody
import com.daltavia.module.api.data.mall.UpdateOrderBody
import com.daltavia.module.api.result.mall.AddressResult
import com.daltavia.module.api.result.mall.CarListDetailResult
import com.daltavia.module.api.result.mall.ColorStrogeDetailResult
import com.daltavia.module.api.result.mall.CommodityClassListDetailResult
import com.daltavia.module.api.result.mall.LikeResult
import com.daltavia.module.api.result.recharge.PayResult
import kotlinx.coroutines.flow.Flow

/**
 * Routing rule: SKU, buy-now order and cart calls go to pointApiService.pointShopApi. WeChat,
 * Alipay and points payment, like-list, pay-state, address and order-update calls go to
 * apiService.shopApi.
 */
class PointShopDetailRepository(private val pointApiService: PointApiService,private val apiService: ApiService) : FosRepository() {

    /**
     * Fetches product SKU data for fid through the points shop API; fid is forwarded as-is, with
     * no check for blank text.
     */
    fun getCommoditySkuById(fid:  String): Flow<ApiResponse<CommodityClassListDetailResult>> =
        pointApiService.pointShopApi.getCommoditySkuById(fid)
    /**
     * Sends the attribute selection in body to the points shop API's GetSkuByAttributelist call.
     * It yields a ColorStrogeDetailResult, not the CommodityClassListDetailResult that
     * getCommoditySkuById returns.
     */
    fun getSkuByAttributelist(body: SkuByAttributelistBody): Flow<ApiResponse<ColorStrogeDetailResult>> =
        pointApiService.pointShopApi.GetSkuByAttributelist(body)

    /**
     * 添加商品購物
     * @param body NowBuyBody
     * @return Flow<ApiResponse<FosStringResult>>
     */
    fun setAddBuyNowUserOrder(body: NowBuyBody): Flow<ApiResponse<FosStringResult>>
            = pointApiService.pointShopApi.setAddBuyNowUserOrder(body)
    /**
     * 微信订单支付
     * @param body String
     * @return Flow<ApiResponse<PayResult>>
     */
    fun userOrderWXPayApiState(body: String): Flow<ApiResponse<PayResult>>
            = apiService.shopApi.userOrderWXPay(body)

    /**
     * 支付宝订单支付
     * @param body String
     * @return Flow<ApiResponse<FosStringResult>>
     */
    fun userAliPayApiState(body: String): Flow<ApiResponse<FosStringResult>>
            = apiService.shopApi.aliOrderPay(body)

    /**
     * 积分订单支付
     * @param body String
     * @param pwd String
     * @return Flow<ApiResponse<FosStringResult>>
     */
    fun payOrderBalance(body: String,pwd:String): Flow<ApiResponse<FosStringResult>>
            = apiService.shopApi.payIntegralPayOrder(body,pwd)
    /**
     * 添加商品到購物車
     * @param paraMap AddCarBody
     * @return Flow<ApiResponse<FosNullResult>>
     */
    fun setAddShopCartUserOrder(paraMap: AddCarBody): Flow<ApiResponse<FosNullResult>> =
        pointApiService.pointShopApi.setAddShopCartUserOrder(paraMap)
    /**
     * 添加商品到購物車
     * @param paraMap AddShopCarBody
     * @return Flow<ApiResponse<FosNullResult>>
     */
    fun setAddShopCart(paraMap: AddShopCarBody): Flow<ApiResponse<FosNullResult>> =
    pointApiService.pointShopApi.setAddShopCart(paraMap)

    /**
     * 獲取購物車資訊
     * @return Flow<ApiResponse<CarListDetailResult>>
     */
    fun getTopUserShopCartList(): Flow<ApiResponse<CarListDetailResult>> =
    pointApiService.pointShopApi.getTopUserShopCartList()

    /**
     * 獲取購物車數量
     * @return Flow<ApiResponse<FosStringResult>>
     */
    fun getShopCartCount(): Flow<ApiResponse<FosStringResult>> =
    pointApiService.pointShopApi.getShopCartCount()

    /**
     * Unlike the cart calls, the like list comes from the general shop API's getlikeTop, not from
     * the points shop API.
     */
    fun getLikeList(): Flow<ApiResponse<LikeResult>> =
        apiService.shopApi.getlikeTop()

    /**
     * Forwards body unchanged to the general shop API's payState call and returns its string
     * result; the content of body is set by that service.
     */
    fun payState(body: String): Flow<ApiResponse<FosStringResult>> =
        apiService.shopApi.payState(body)
    /**
     * Takes no arguments, so which address counts as the default is decided entirely by the shop
     * API.
     */
    fun getDefaultAddress(): Flow<ApiResponse<AddressResult>> =
        apiService.shopApi.getDefaultAddress()

    /**
     * Sends the whole UpdateOrderBody to the general shop API in one call, although buy-now orders
     * are created through the points shop API.
     */
    fun updateOrderDetail(body: UpdateOrderBody): Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.updateOrderDetail(body)
}
