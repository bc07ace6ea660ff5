/*
 * Declares the Retrofit endpoints for product detail and ordering: loading a SKU by id or by
 * attribute list, placing a buy-now order, updating order detail, and paying an order by balance,
 * integral, Ali or WX routes. It also polls a payment state and submits, revokes, adds logistics
 * to and reads after-sale requests. Calls that take a @Body send typed objects through the
 * configured converter, while calls driven by an id put their strings in GET path segments. Every
 * method carries NeedToken with TokenType.CUSTOM and returns a Flow of ApiResponse.
 */
package com.daltavia.module.api.method.mallshop

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.data.mall.AddAfterOrderBody
import com.daltavia.module.api.data.mall.LogisticsAddressBody
import com.daltavia.module.api.data.mall.NowBuyBody
import com.daltavia.module.api.data.mall.SkuByAttributelistBody
import com.daltavia.module.api.data.mall.UpdateOrderBody
import com.daltavia.module.api.result.mall.AfterOrderResult
import com.daltavia.module.api.result.mall.ColorStrogeDetailResult
import com.daltavia.module.api.result.mall.CommodityClassListDetailResult
import com.daltavia.module.api.result.recharge.PayResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ShopDetailApi {


    /**
     * 添加购物车的详情
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("CommoditySKuById/{fid}")
    fun getCommoditySkuById(@Path("fid") pwd: String):
            Flow<ApiResponse<CommodityClassListDetailResult>>


    /**
     * 立即购买
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("SetAddBuyNowUserOrder")
    fun setAddBuyNowUserOrder(@Body bdoy: NowBuyBody)
            : Flow<ApiResponse<FosStringResult>>




    //根据规格和属性查找详情
    @NeedToken(type = TokenType.CUSTOM)
    @POST("GetSkuByAttributelist")
    fun GetSkuByAttributelist(@Body bdoy: SkuByAttributelistBody)
            : Flow<ApiResponse<ColorStrogeDetailResult>>



    @NeedToken(type = TokenType.CUSTOM)
    @POST("UpdateOrderDetail")
    fun updateOrderDetail(@Body bdoy:UpdateOrderBody)
            : Flow<ApiResponse<FosNullResult>>


/**
* 订单支付 蓝象余额
*/
@NeedToken(type = TokenType.CUSTOM)
@GET("PayOrderBalance/{OrderNo}/{pwd}")
fun payOrderBalance(@Path("OrderNo") OrderNo: String, @Path("pwd") pwd: String):
        Flow<ApiResponse<FosStringResult>>

    /**
     * The balance and integral payment calls both put the order number and pwd into separate path
     * segments, and Retrofit percent-encodes each one, so a pwd of a/b travels as a%2Fb. payState
     * is different because its path starts with a slash: Retrofit resolves it against the host
     * root and drops any path the base URL has, so a base ending in api/ still yields
     * /pay/state/{id}.
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("IntegralPayOrder/{OrderNo}/{pwd}")
    fun payIntegralPayOrder(@Path("OrderNo") OrderNo: String, @Path("pwd") pwd: String):
            Flow<ApiResponse<FosStringResult>>


    /**
     * 流水号
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("/pay/state/{id}")
    fun payState(@Path("id") id: String):
            Flow<ApiResponse<FosStringResult>>

    /**
     * 订单支付
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("AliOrderPay/{OrderNo}")
    fun aliOrderPay(@Path("OrderNo") OrderNo: String):
            Flow<ApiResponse<FosStringResult>>

    /**
     * 订单支付
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("userOrderWXPay/{OrderNo}")
    fun userOrderWXPay(@Path("OrderNo") OrderNo: String):
            Flow<ApiResponse<PayResult>>

    /**
     * 提交售后
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("AddAfterOrder")
    fun addAfterOrder(@Body bdoy: AddAfterOrderBody)
            : Flow<ApiResponse<FosStringResult>>

    /**
     *撤销售后申请
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("RevokeAfter/{afterNo}")
    fun revokeAfter(@Path("afterNo") afterNo: String):
            Flow<ApiResponse<FosNullResult>>

    /**
     *填写售后物流
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("AfterLgistics")
    fun afterLgistics(@Body bdoy: LogisticsAddressBody)
            : Flow<ApiResponse<FosNullResult>>

    /**
     *获取售后详情
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("GetAfterOrder/{afterNo}")
    fun getAfterOrder(@Path("afterNo") afterNo: String):
            Flow<ApiResponse<AfterOrderResult>>


}
