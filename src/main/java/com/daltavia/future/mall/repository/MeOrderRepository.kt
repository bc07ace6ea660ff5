/*
 * Forwards order work to the injected ApiService: purchase order listing and lookup, cancelling,
 * confirming delivery, three payment calls, after-sales orders, and deleting. Every method except
 * image upload goes to the shop API and returns its result unchanged. Image upload instead goes to
 * the person API, after the file is wrapped in a multipart form built by a private helper.
 */
package com.daltavia.future.mall.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.data.mall.AddAfterOrderBody
import com.daltavia.module.api.data.mall.LogisticsAddressBody
import com.daltavia.module.api.data.mall.ToPurchaseOrderBody
import com.daltavia.module.api.data.mall.UpdateOrderBody
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.java.KoinJavaComponent.inject

class MeOrderRepository : FosRepository() {
    companion object {
        private const val TAG = "MeOrderRepository"
    }

    private val apiService: ApiService by inject(ApiService::class.java)

    fun getTeroPurchaseOrd(teroPurchaseOrd: ToPurchaseOrderBody) =
        apiService.shopApi.getToPurchaseOrder(teroPurchaseOrd)

    fun getToPurchaseOrderByOrderNo(orderNO: String) =
        apiService.shopApi.getToPurchaseOrderByOrderNo(orderNO)

    fun setToPurchaseOrderCancel(orderNO: String) =
        apiService.shopApi.setToPurchaseOrderCancel(orderNO)

    fun setOrderTakeDelivery(orderNO: String) = apiService.shopApi.setOrderTakeDelivery(orderNO)

    fun userOrderWXPayApiState(body: String) = apiService.shopApi.userOrderWXPay(body)

    fun userAliPayApiState(body: String) = apiService.shopApi.aliOrderPay(body)

    /**
     * Balance payment is the only payment call that also takes pwd, passed as its own argument.
     */
    fun payOrderBalance(body: String, pwd: String) = apiService.shopApi.payOrderBalance(body, pwd)


    fun updateOrderDetail(body: UpdateOrderBody) = apiService.shopApi.updateOrderDetail(body)


    //新增售后订单
    fun addAfterOrder(body: AddAfterOrderBody) = apiService.shopApi.addAfterOrder(body)

    //获取售后订单列表
    fun getAfterOrder(body: String) = apiService.shopApi.getAfterOrder(body)

    //添加物流信息
    fun afterLgistics(body: LogisticsAddressBody) = apiService.shopApi.afterLgistics(body)

    //撤销售后单
    fun revokeAfterApiState(body: String) = apiService.shopApi.revokeAfter(body)

    fun delOrder(orderNO: String) = apiService.shopApi.delOrder(orderNO)


    /**
     * The whole multipart body is built, but only its list of parts is sent to uploadImg.
     */
    fun uploadImg(file: File) = apiService.personApi.uploadImg(getMultipartBodyFile(file).build().parts.toMutableList())


    private fun getMultipartBodyFile(file: File): MultipartBody.Builder {
        // toMediaTypeOrNull returns null instead of throwing when the string does not parse, and
        // asRequestBody accepts a null type.
        val requestFile = file.asRequestBody("/*/".toMediaTypeOrNull())
        // FORM makes the body multipart/form-data, with a fixed "imgtype" field of "10" followed
        // by the file under "imgFile" with its own file name.
        return  MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("imgtype","10")
            .addFormDataPart("imgFile", file.name, requestFile)
    }



}
