/*
 * Wraps the shop API calls behind the product detail and checkout flow: product and SKU lookups,
 * buy-now orders, cart changes and counts, WeChat, Alipay and balance payments, payment status,
 * the default address and order updates. Each method passes its arguments unchanged to
 * apiService.shopApi and returns that call's Flow of ApiResponse as is. No method keeps state,
 * caches results or changes the response, so error handling and threading are left to whoever
 * collects the Flow. The three payment calls and payState take their order data as a plain String
 * body, and payOrderBalance also sends the balance password. No method here calls another or needs
 * another's result, so callers choose the order, for example reading the default address before
 * updating an order.
 */
package com.daltavia.future.mall.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.ApiService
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
import org.koin.java.KoinJavaComponent

/**
 * 商城详情界面网络请求
 *
 * @constructor Create empty Shop detail repository
 */
class ShopDetailRepository : FosRepository() {

    /**
     * Resolved through Koin's lazy inject delegate, so an ApiService binding must be registered
     * before the first method of this class is called, or that first access fails rather than
     * construction.
     */
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    //根据商品id获取商品详情
    fun getCommoditySkuById(fid: String): Flow<ApiResponse<CommodityClassListDetailResult>> =
        apiService.shopApi.getCommoditySkuById(fid)

    //传入颜色外衣返回对应的库存和指定的集合和图
    fun getSkuByAttributelist(body: SkuByAttributelistBody): Flow<ApiResponse<ColorStrogeDetailResult>> =
        apiService.shopApi.GetSkuByAttributelist(body)

    //立即购买 新增库存
    fun setAddBuyNowUserOrder(body: NowBuyBody): Flow<ApiResponse<FosStringResult>> =
        apiService.shopApi.setAddBuyNowUserOrder(body)

    //微信支付
    fun userOrderWXPayApiState(body:String):
            Flow<ApiResponse<PayResult>> = apiService.shopApi.userOrderWXPay(
        body
    )

    //支付宝支付
    fun userAliPayApiState(body: String): Flow<ApiResponse<FosStringResult>> =
        apiService.shopApi.aliOrderPay(
            body
        )

    //余额支付
    fun payOrderBalance(body: String, pwd: String): Flow<ApiResponse<FosStringResult>> =
        apiService.shopApi.payOrderBalance(body, pwd)

    //添加购物车
    fun setAddShopCartUserOrder(paraMap: AddCarBody):
            Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.setAddShopCartUserOrder(paraMap)

    //添加购物车 新增库存
    fun setAddShopCart(paraMap: AddShopCarBody):
            Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.setAddShopCart(paraMap)

    //获取购物车列表
    fun getTopUserShopCartList(): Flow<ApiResponse<CarListDetailResult>> =
        apiService.shopApi.getTopUserShopCartList()

    //获取购物车的个数
    fun getShopCartCount(): Flow<ApiResponse<FosStringResult>> = apiService.shopApi.getShopCartCount()

    //猜你喜欢
    fun getLikeList(): Flow<ApiResponse<LikeResult>> =
        apiService.shopApi.getlikeTop()

    //支付结果提示接口
    fun payState(body: String): Flow<ApiResponse<FosStringResult>> =
        apiService.shopApi.payState(body)

    //获取默认地址
    fun getDefaultAddress(): Flow<ApiResponse<AddressResult>> =
        apiService.shopApi.getDefaultAddress()

    //更新订单详情
    fun updateOrderDetail(body: UpdateOrderBody):
            Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.updateOrderDetail(body)

    companion object {
        private const val TAG = "ShopDetailRepository"
    }
}
