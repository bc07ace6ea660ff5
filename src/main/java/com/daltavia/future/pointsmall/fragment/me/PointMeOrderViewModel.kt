/*
 * Handles the order screens of the points mall. Each incoming MeOrderEvent calls one
 * PointMeOrderRepository method, and the result goes into that method's callApi block. A
 * successful response body is wrapped in the matching MeOrderUiState and sent through
 * dispatchState. Any other response sends the body's message as a MessageEffect. Fetch and
 * third-party payment branches judge success by body.isSuccess, while the remaining branches
 * compare body.code with 200.
 */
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
     * Holds the chosen payment type. It starts as PayType.WX_PAY, so an observer sees WeChat pay
     * until something posts another value.
     */
    val payType: MutableLiveData<PayType> = MutableLiveData(PayType.WX_PAY)

    /**
     * Tests the event against each subtype in turn with separate if statements rather than a when.
     * Each branch suspends while its repository call runs, and every result leaves as either a UI
     * state or a message effect.
     */
    override suspend fun onHandleEvent(event: MeOrderEvent) {
        if (event is MeOrderEvent.CallGetTeroPurchaseOrd) {
            /**获取我的订单*/
            repository.getTeroPurchaseOrd(event.teroPurchaseOrd).callApi {
                // Success here depends on the body's own isSuccess flag, not on a numeric code. A
                // failed fetch leaves the current state untouched and only surfaces the server
                // message.
                if (it.body.isSuccess) {
                    dispatchState(MeOrderUiState.GetTeroPurchaseOrdApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallGetToPurchaseOrderByOrderNo) {
            /**获取订单详情*/
            repository.getToPurchaseOrderByOrderNo(event.order).callApi {
                if (it.body.isSuccess) {
                    // The state carries the whole response body, so the detail screen reads every
                    // field it needs from that one object.
                    dispatchState(MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallSetToPurchaseOrderCancel) {
            /**订单取消*/
            repository.setToPurchaseOrderCancel(event.order).callApi {
                // Only a code of exactly 200 counts as success in this branch. A body with code
                // 500, for example, goes to the else branch and shows body.message.
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.GetSetToPurchaseOrderCancelApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallSetOrderTakeDelivery) {
            /**收货*/
            repository.setOrderTakeDelivery(event.order).callApi {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.SetOrderTakeDeliveryApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        // The WeChat and Alipay branches both key on event.orderNo and hand the whole body to the
        // UI state. Any data the client needs to continue the payment comes from that body.
        if (event is MeOrderEvent.CallUserOrderWXPay) {
            /**微信支付*/
            repository.userOrderWXPayApiState(event.orderNo).callApi {
                if (it.body.isSuccess) {
                    dispatchState(MeOrderUiState.UserOrderWXPayApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallAliOrderPay) {
            /**支付宝支付*/
            repository.userAliPayApiState(event.orderNo).callApi {
                if (it.body.isSuccess) {
                    dispatchState(MeOrderUiState.AliOrderPayApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        // Balance payment sends the order number and event.pwd together in one call. A wrong
        // password or any other non-200 code comes back to the user as the server's message.
        if (event is MeOrderEvent.CallPayAccount) {
            /**支付*/
            repository.payOrderBalance(event.orderNo, event.pwd).callApi {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.AccountOrderPayApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        // This and the after-sales branches below all follow the same code == 200 rule. Each
        // success goes to its own distinct state type, so a screen can react only to the operation
        // it started.
        if (event is MeOrderEvent.CallUpdateOrderDetail) {
            /**更新订单信息*/
            repository.updateOrderDetail(event.updateOrderBody).callApi {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.UpdateOrderDetailApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallAddAfterOrder) {
            /**生成售后订单*/
            repository.addAfterOrder(event.addAfterOrder).callApi {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.AddAfterOrderApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallGetAfterOrder) {
            /**查看售后订单*/
            repository.getAfterOrder(event.afterNo).callApi {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.GetAfterOrderApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallAfterLgistics) {
            /**售后物流*/
            repository.afterLgistics(event.logisticsAddressBody).callApi {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.AfterLgisticsApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        if (event is MeOrderEvent.CallRevokeAfter) {
            /**售后撤销申请*/
            repository.revokeAfterApiState(event.afterNo).callApi {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.RevokeAfterApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        // Passes event.path to the repository unchanged. The resulting UploadImgApiState carries
        // the upload response body for the screen to read.
        if (event is MeOrderEvent.CallUploadImg) {
            /**上传图片*/
            repository.uploadImg(event.path).callApi {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.UploadImgApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }

        // Deleting an order follows the same code == 200 pattern. A failure only shows the
        // server's message, and no state is dispatched.
        if (event is MeOrderEvent.CallDelOrder) {
            /**删除订单*/
            repository.delOrder(event.orderNo).callApi {
                if (it.body.code == 200) {
                    dispatchState(MeOrderUiState.DelOrderApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        }
    }

}
