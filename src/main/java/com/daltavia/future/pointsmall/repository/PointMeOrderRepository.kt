/*
 * Wraps order, payment, after-sales and image-upload requests. Each method returns the underlying
 * service's Flow of ApiResponse without changing it. The order list goes through
 * pointApiService.pointShopApi, image upload goes through apiService.personApi, and every other
 * call goes through apiService.shopApi. The only local work is building the multipart form for an
 * image upload.
 */
package com.daltavia.future.pointsmall.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.PointApiService
import com.daltavia.module.api.data.mall.AddAfterOrderBody
import com.daltavia.module.api.data.mall.LogisticsAddressBody
import com.daltavia.module.api.data.mall.ToPurchaseOrderBody
import com.daltavia.module.api.data.mall.UpdateOrderBody
import com.daltavia.module.api.result.mall.AfterOrderResult
import com.daltavia.module.api.result.mall.MeOrderResult
import com.daltavia.module.api.result.mall.OrderDetailResult
import com.daltavia.module.api.result.recharge.PayResult
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The order list uses pointApiService. Details, cancel, payment and after-sales calls for an order
 * number use apiService.
 */
class PointMeOrderRepository(
    private val apiService: ApiService,
    private val pointApiService: PointApiService
) : FosRepository() {
    /**
     *  商城个人订单
     */
    fun getTeroPurchaseOrd(teroPurchaseOrd: ToPurchaseOrderBody): Flow<ApiResponse<MeOrderResult>> =
        pointApiService.pointShopApi.getToPurchaseOrder(teroPurchaseOrd)

    /**
     *商城个人订单详情
     */

    fun getToPurchaseOrderByOrderNo(orderNO: String): Flow<ApiResponse<OrderDetailResult>> =
        apiService.shopApi.getToPurchaseOrderByOrderNo(orderNO)

    /**
     *  取消订单
     */
    fun setToPurchaseOrderCancel(orderNO: String): Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.setToPurchaseOrderCancel(orderNO)

    /**
     *  根据商品类型确详情中确认收货
     */
    fun setOrderTakeDelivery(orderNO: String): Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.setOrderTakeDelivery(orderNO)

    /**
     *  积分订单微信支付
     */
    fun userOrderWXPayApiState(body: String): Flow<ApiResponse<PayResult>> =
        apiService.shopApi.userOrderWXPay(body)

    /**
     *  积分订单支付宝支付
     */
    fun userAliPayApiState(body: String): Flow<ApiResponse<FosStringResult>> =
        apiService.shopApi.aliOrderPay(body)

    /**
     *  积分订单余额支付
     */
    fun payOrderBalance(body: String, pwd: String): Flow<ApiResponse<FosStringResult>> =
        apiService.shopApi.payIntegralPayOrder(body, pwd)

    /**
     * 修改订单积分支付更新订单信息
     */
    fun updateOrderDetail(body: UpdateOrderBody): Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.updateOrderDetail(body)

    /**
     *  商城添加售后
     */
    fun addAfterOrder(body: AddAfterOrderBody): Flow<ApiResponse<FosStringResult>> =
        apiService.shopApi.addAfterOrder(body)

    /**
     *  售后列表
     */
    fun getAfterOrder(body: String): Flow<ApiResponse<AfterOrderResult>> =
        apiService.shopApi.getAfterOrder(body)

    /**
     *  添加物流
     */
    fun afterLgistics(body: LogisticsAddressBody): Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.afterLgistics(body)

    /**
     *  撤销售后
     */
    fun revokeAfterApiState(body: String): Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.revokeAfter(body)

    /**
     *  删除订单
     */
    fun delOrder(orderNO: String): Flow<ApiResponse<FosStringResult>> =
        apiService.shopApi.delOrder(orderNO)

    /**
     *  上传图片
     */
    fun uploadImg(file: File): Flow<ApiResponse<FosStringResult>> =
        apiService.personApi.uploadImg(getMultipartBodyFile(file).build().parts.toMutableList())

    /**
     * Builds a FORM multipart with two parts in order. The first is the field imgtype set to "10".
     * The second is imgFile, which carries the file's name and its contents as the request body.
     */
    private fun getMultipartBodyFile(file: File): MultipartBody.Builder {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
            .addFormDataPart("imgtype", "10")
            .addFormDataPart(
                "imgFile", file.name,
                file.asRequestBody("/*/".toMediaTypeOrNull())
            )
        // The builder is returned without calling build, so uploadImg does the building.
        return builder
    }
}
