/*
 * Turns each order-related event into one repository call and reports the outcome as either a new
 * UI state or a one-off message effect. onHandleEvent switches on the event subtype, passes the
 * event's fields to the matching repository method, and hands a callback to callApi. Inside that
 * callback the response body picks the branch. Success is judged by body.isSuccess for the
 * purchase-order lookups and the two third-party pay calls, and by body.code == 200 for all other
 * branches. The repository is the only collaborator, and payType is LiveData that the screen can
 * observe and set.
 */
package com.daltavia.future.mall.fragment.me

import androidx.lifecycle.MutableLiveData

import com.daltavia.component.FosViewModel
import com.daltavia.future.mall.repository.MeOrderRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.pay.data.PayType

import org.koin.java.KoinJavaComponent

class MeOrderViewModel : FosViewModel<MeOrderEvent, MeOrderUiState>() {
    companion object {
        private const val TAG = "MeOrderViewModel"
    }

    /**
     * Resolved lazily through Koin's inject, so the MeOrderRepository is looked up in the Koin
     * container on first use inside onHandleEvent. Koin must hold a definition for it before the
     * first event arrives.
     */
    private val repository: MeOrderRepository by KoinJavaComponent.inject(MeOrderRepository::class.java)
    /**
     * Observable holder for the selected payment method, starting at PayType.WX_PAY so a screen
     * has a value before the user picks one.
     */
    val payType = MutableLiveData(PayType.WX_PAY)

    /**
     * Every branch has the same shape: call the repository, then in the callback given to callApi
     * either dispatch the matching state carrying the whole body or dispatch a MessageEffect with
     * body.message. A new event type needs its own branch here.
     */
    override suspend fun onHandleEvent(event: MeOrderEvent) {
        when (event) {
            is MeOrderEvent.CallGetTeroPurchaseOrd -> {
                repository.getTeroPurchaseOrd(event.teroPurchaseOrd).callApi({
                    // Relies on the body's own isSuccess flag rather than comparing code with 200
                    // as the later branches do.
                    if (it.body.isSuccess)
                        dispatchState(MeOrderUiState.GetTeroPurchaseOrdApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallGetToPurchaseOrderByOrderNo -> {
                repository.getToPurchaseOrderByOrderNo(event.order).callApi({
                    if (it.body.isSuccess)
                        dispatchState(MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallSetToPurchaseOrderCancel -> {
                repository.setToPurchaseOrderCancel(event.order).callApi({
                    // Only status code 200 counts as success here. Any other code, for example
                    // 500, shows body.message and leaves the UI state unchanged.
                    if (it.body.code == 200)
                        dispatchState(MeOrderUiState.GetSetToPurchaseOrderCancelApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallSetOrderTakeDelivery -> {
                repository.setOrderTakeDelivery(event.order).callApi({
                    if (it.body.code == 200)
                        dispatchState(MeOrderUiState.SetOrderTakeDeliveryApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallUserOrderWXPay -> {
                // Both third-party pay branches send only event.orderNo. On success the body is
                // dispatched unchanged inside the state.
                repository.userOrderWXPayApiState(event.orderNo).callApi({
                    if (it.body.isSuccess)
                        dispatchState(MeOrderUiState.UserOrderWXPayApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallAliOrderPay -> {
                repository.userAliPayApiState(event.orderNo).callApi({
                    if (it.body.isSuccess)
                        dispatchState(MeOrderUiState.AliOrderPayApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallPayAccount -> {
                // Balance payment is the only call that sends two values: the order number as body
                // and the event's pwd as pwd.
                repository.payOrderBalance(
                    body = event.orderNo,
                    pwd = event.pwd
                ).callApi({
                    if (it.body.code == 200)
                        dispatchState(MeOrderUiState.AccountOrderPayApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallUpdateOrderDetail -> {
                repository.updateOrderDetail(event.updateOrderBody).callApi({
                    if (it.body.code == 200)
                        dispatchState(MeOrderUiState.UpdateOrderDetailApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallAddAfterOrder -> {
                // The after-sale branches that follow (add, get, logistics, revoke) all use the
                // code == 200 rule with their own state types.
                repository.addAfterOrder(event.addAfterOrder).callApi({
                    if (it.body.code == 200)
                        dispatchState(MeOrderUiState.AddAfterOrderApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallGetAfterOrder -> {
                repository.getAfterOrder(event.afterNo).callApi({
                    if (it.body.code == 200)
                        dispatchState(MeOrderUiState.GetAfterOrderApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallAfterLgistics -> {
                repository.afterLgistics(event.logisticsAddressBody).callApi({
                        if (it.body.code == 200)
                            dispatchState(MeOrderUiState.AfterLgisticsApiState(it.body))
                        else
                            dispatchEffect(MessageEffect(it.body.message))
                    })
            }
            is MeOrderEvent.CallRevokeAfter -> {
                repository.revokeAfterApiState(event.afterNo).callApi({
                        if (it.body.code == 200)
                            dispatchState(MeOrderUiState.RevokeAfterApiState(it.body))
                        else
                            dispatchEffect(MessageEffect(it.body.message))
                    })
            }
            is MeOrderEvent.CallUploadImg -> {
                // event.path is passed under the parameter name file. The resulting
                // UploadImgApiState carries the body returned for that upload.
                repository.uploadImg(file = event.path).callApi({
                    if (it.body.code == 200)
                        dispatchState(MeOrderUiState.UploadImgApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }
            is MeOrderEvent.CallDelOrder -> {
                // A deleted order is reported through DelOrderApiState. On a non-200 code only the
                // message effect is sent.
                repository.delOrder(event.orderNo).callApi({
                    if (it.body.code == 200)
                        dispatchState(MeOrderUiState.DelOrderApiState(it.body))
                    else
                        dispatchEffect(MessageEffect(it.body.message))
                })
            }

        }
    }

}
