package com.daltavia.future.pointsmall.fragment.me

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.future.pointsmall.repository.PointMeOrderRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.pay.data.PayType

/**
 * 我的订单
 */
class PointMeOrderViewModel(private val repository: PointMeOrderRepository) :
    FosViewModel<MeOrderEvent, MeOrderUiState>() {
    companion object {
        private const val TAG = "PointMeOrderViewModel"
    }

    /**
     * Defaults to PayType.WX_PAY until some other code sets it. This class never changes it.
     */
    val payType: MutableLiveData<PayType> = MutableLiveData(PayType.WX_PAY)

    /**
     * An event of none of the types below causes no call, no state and no effect.
     */
    override suspend fun onHandleEvent(event: MeOrderEvent) {
        if (event is MeOrderEvent.CallGetTeroPurchaseOrd) {
            /**获取我的订单*/
            callApi(repository.getTeroPurchaseOrd(event.teroPurchaseOrd)) {
                // On failure no state is dispatched, so observers keep their last state and only
                // the server message appears, as a one-off effect.
                if (it.body.isSuccess) {
                    dispatchState(MeOrderUiState.GetTeroPurchaseOrdApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallGetToPurchaseOrderByOrderNo) {
            /**获取订单详情*/
            callApi(repository.getToPurchaseOrderByOrderNo(event.order)) {
                if (it.body.isSuccess) {
                    dispatchState(MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallSetToPurchaseOrderCancel) {
            /**订单取消*/
            callApi(repository.setToPurchaseOrderCancel(event.order)) {
                // From here on, every call except the two payment-channel requests checks code ==
                // 200 directly instead of using isSuccess().
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.GetSetToPurchaseOrderCancelApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallSetOrderTakeDelivery) {
            /**收货*/
            callApi(repository.setOrderTakeDelivery(event.order)) {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.SetOrderTakeDeliveryApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallUserOrderWXPay) {
            /**微信支付*/
            callApi(repository.userOrderWXPayApiState(event.orderNo)) {
                // The response body goes into the state as it is. Nothing here starts the payment
                // itself; that is left to whoever observes UserOrderWXPayApiState.
                if (it.body.isSuccess) {
                    dispatchState(MeOrderUiState.UserOrderWXPayApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallAliOrderPay) {
            /**支付宝支付*/
            callApi(repository.userAliPayApiState(event.orderNo)) {
                if (it.body.isSuccess) {
                    dispatchState(MeOrderUiState.AliOrderPayApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallPayAccount) {
            /**支付*/
            callApi(repository.payOrderBalance(event.orderNo, event.pwd)) {
                // Balance payment counts as done only when the response code is exactly 200. The
                // order number and the password from the event go to the repository together.
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.AccountOrderPayApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallUpdateOrderDetail) {
            /**更新订单信息*/
            callApi(repository.updateOrderDetail(event.updateOrderBody)) {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.UpdateOrderDetailApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallAddAfterOrder) {
            /**生成售后订单*/
            callApi(repository.addAfterOrder(event.addAfterOrder)) {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.AddAfterOrderApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallGetAfterOrder) {
            /**查看售后订单*/
            callApi(repository.getAfterOrder(event.afterNo)) {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.GetAfterOrderApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallAfterLgistics) {
            /**售后物流*/
            callApi(repository.afterLgistics(event.logisticsAddressBody)) {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.AfterLgisticsApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallRevokeAfter) {
            /**售后撤销申请*/
            callApi(repository.revokeAfterApiState(event.afterNo)) {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.RevokeAfterApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallUploadImg) {
            /**上传图片*/
            callApi(repository.uploadImg(event.path)) {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.UploadImgApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallDelOrder) {
            /**删除订单*/
            callApi(repository.delOrder(event.orderNo)) {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.DelOrderApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }
    }

}
