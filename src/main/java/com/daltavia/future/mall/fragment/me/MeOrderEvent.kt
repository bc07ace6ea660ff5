/*
 * Defines the order and after-sale actions as UiEvent values, each an immutable data class holding
 * only the inputs its action needs: an order number, a request body or an image file.
 */
package com.daltavia.future.mall.fragment.me

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.data.mall.AddAfterOrderBody
import com.daltavia.module.api.data.mall.LogisticsAddressBody
import com.daltavia.module.api.data.mall.ToPurchaseOrderBody
import com.daltavia.module.api.data.mall.UpdateOrderBody
import java.io.File

/**
 * Because it is sealed, every implementation is declared in this file, so a when over MeOrderEvent
 * can cover all cases without an else branch.
 */
sealed interface MeOrderEvent : UiEvent {
    /**
     * 采购订单列表
     */
    data class CallGetTeroPurchaseOrd(val teroPurchaseOrd: ToPurchaseOrderBody) : MeOrderEvent
    data class CallGetToPurchaseOrderByOrderNo(val order: String) : MeOrderEvent
    data class CallSetToPurchaseOrderCancel(val order: String) : MeOrderEvent
    data class CallSetOrderTakeDelivery(val order: String) : MeOrderEvent
    data class CallUserOrderWXPay(val orderNo: String) : MeOrderEvent
    data class CallAliOrderPay(val orderNo: String) : MeOrderEvent
    data class CallPayAccount(val orderNo: String, val pwd: String) : MeOrderEvent

    data class CallUpdateOrderDetail(val updateOrderBody: UpdateOrderBody) : MeOrderEvent


    /**
     * The after-sale events below pass either a full request body or just the afterNo string.
     */
    data class CallAddAfterOrder(val addAfterOrder: AddAfterOrderBody) : MeOrderEvent
    data class CallGetAfterOrder(val afterNo: String) : MeOrderEvent
    data class CallAfterLgistics(val logisticsAddressBody: LogisticsAddressBody) : MeOrderEvent
    data class CallRevokeAfter(val afterNo: String) : MeOrderEvent
    data class CallUploadImg(val path: File) : MeOrderEvent
    data class CallDelOrder(val orderNo: String) : MeOrderEvent

}
