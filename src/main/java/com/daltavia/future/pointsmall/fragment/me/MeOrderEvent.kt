/*
 * Defines the closed set of order actions that the "me" order screen can raise as UiEvent values;
 * each case is a data class holding only the input its action needs, such as an order number, an
 * after-sales number, a request body, a payment password or an image file.
 */
package com.daltavia.future.pointsmall.fragment.me

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.data.mall.AddAfterOrderBody
import com.daltavia.module.api.data.mall.LogisticsAddressBody
import com.daltavia.module.api.data.mall.ToPurchaseOrderBody
import com.daltavia.module.api.data.mall.UpdateOrderBody
import java.io.File

/**
 * Because the interface is sealed, a when over these cases can be exhaustive without an else
 * branch; because each case is a data class, two events with equal fields compare equal.
 */
sealed interface MeOrderEvent : UiEvent {

    //获取订单详情
    data class CallGetTeroPurchaseOrd(val teroPurchaseOrd: ToPurchaseOrderBody) : MeOrderEvent

    //根据订单号获取订单详情
    data class CallGetToPurchaseOrderByOrderNo(val order: String) : MeOrderEvent

    //订单取消
    data class CallSetToPurchaseOrderCancel(val order : String) : MeOrderEvent

    //确认收货
    data class CallSetOrderTakeDelivery(val order : String) : MeOrderEvent

    //微信支付
    data class CallUserOrderWXPay(val orderNo : String) : MeOrderEvent

    //支付宝支付
    data class CallAliOrderPay(val orderNo : String) : MeOrderEvent

    //余额支付
    data class CallPayAccount(val orderNo : String,val pwd : String) : MeOrderEvent

    //修改订单信息
    data class  CallUpdateOrderDetail(val updateOrderBody: UpdateOrderBody) : MeOrderEvent

    //用户申请售后
    data class  CallAddAfterOrder(val addAfterOrder: AddAfterOrderBody) : MeOrderEvent

    //获取售后信息
    data class  CallGetAfterOrder(val afterNo: String) : MeOrderEvent

    //提交售后物流信息
    data class  CallAfterLgistics(val logisticsAddressBody: LogisticsAddressBody) : MeOrderEvent

    //撤销售后工单
    data class  CallRevokeAfter(val afterNo: String) : MeOrderEvent

    //上传图片
    data class  CallUploadImg(val path: File) : MeOrderEvent

    //删除订单信息
    data class CallDelOrder(val orderNo : String) : MeOrderEvent
}
