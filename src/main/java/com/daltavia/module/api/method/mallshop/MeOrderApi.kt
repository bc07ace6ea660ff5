/*
 * Declares the Retrofit endpoints for orders: listing them from a ToPurchaseOrderBody, reading one
 * order's detail, cancelling, confirming receipt and deleting. Apart from the list call, each
 * takes only an order number, which goes into the URL path of a GET. Every method carries
 * NeedToken with TokenType.CUSTOM.
 */
package com.daltavia.module.api.method.mallshop

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.data.mall.ToPurchaseOrderBody
import com.daltavia.module.api.result.mall.MeOrderResult
import com.daltavia.module.api.result.mall.OrderDetailResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MeOrderApi {
    /**
     * 删除订单
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("DelOrder/{OrderNo}")
    fun delOrder(@Path("OrderNo") orderNo: String):
            Flow<ApiResponse<FosStringResult>>

    /**
     * 点击确认收货
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("SetOrderTakeDelivery/{orderNo}")
    fun setOrderTakeDelivery(@Path("orderNo") orderNo: String):
            Flow<ApiResponse<FosNullResult>>

    /**
     * 订单
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("GetToPurchaseOrder")
    fun getToPurchaseOrder(@Body bdoy: ToPurchaseOrderBody):
            Flow<ApiResponse<MeOrderResult>>


    /**
     * 取消订单
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("SetToPurchaseOrderCancel/{orderNo}")
    fun setToPurchaseOrderCancel(@Path("orderNo") orderNo: String):
            Flow<ApiResponse<FosNullResult>>

    /**
     * 订单详情
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("GetToPurchaseOrderByOrderNo/{orderNo}")
    fun getToPurchaseOrderByOrderNo(@Path("orderNo") orderNo: String):
            Flow<ApiResponse<OrderDetailResult>>


}
