/*
 * Turns shop-detail events into repository calls and publishes each outcome. onHandleEvent matches
 * the event type, passes the event's fields (sku id, request bodies, order number, password) to
 * the matching repository method, and inspects the response body inside the callApi callback. A
 * body judged successful is wrapped in the UiState subclass named for that call and sent with
 * dispatchState. Otherwise the body's message is sent as a MessageEffect with dispatchEffect. The
 * only other state is payType, a LiveData holding the chosen payment method, which no event branch
 * reads or writes.
 */
package com.daltavia.future.pointsmall.fragment.detail

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.future.pointsmall.repository.PointShopDetailRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.result.mall.AddressResult
import com.daltavia.module.api.result.mall.CarListDetailResult
import com.daltavia.module.api.result.mall.ColorStrogeDetailResult
import com.daltavia.module.api.result.mall.CommodityClassListDetailResult
import com.daltavia.module.api.result.mall.LikeResult
import com.daltavia.module.api.result.recharge.PayResult
import com.daltavia.pay.data.PayType

/**
 * The injected repository is the only data source the handler uses. The two type arguments fix
 * which events are accepted and which state type dispatchState takes.
 */
class PointShopViewModel(private val repository: PointShopDetailRepository) :
    FosViewModel<ShopDetailEvent, ShopDetailUiState>() {

    /**
     * Each event starts exactly one request, and results are not shared between branches. The
     * success test varies by branch: some check body.isSuccess, others require body.code == 200.
     */
    override suspend fun onHandleEvent(event: ShopDetailEvent) {
        when (event) {
            is ShopDetailEvent.CallCommoditySkuById -> {
                repository.getCommoditySkuById(event.fid).callApi {
                    // Success here is decided by the body's isSuccess flag rather than a numeric
                    // code, as in the WX pay, Ali pay, pay-state and default-address branches.
                    if (it.body.isSuccess) {
                        dispatchState(
                            ShopDetailUiState.GetCommoditySkuApiState(it.body)
                        )
                    } else {
                        // On failure no state is dispatched; only the body's message goes out,
                        // unchanged, as a MessageEffect.
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
            is ShopDetailEvent.CallGetSkuByAttributelist -> {
                repository.getSkuByAttributelist(event.skuByAttributelistBody).callApi {
                    // Here success means a code of exactly 200. For example, a body with code 201
                    // or 500 falls into the else branch and only its message is dispatched, even
                    // if its other fields are filled.
                    if (it.body.code == 200) {
                        dispatchState(
                            ShopDetailUiState.GetGetSkuByAttributelistApiState(it.body)
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }

                }
            }
            is ShopDetailEvent.CallSetAddBuyNowUserOrder -> {
                repository.setAddBuyNowUserOrder(event.nowBuyBody).callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ShopDetailUiState.SetAddBuyNowUserOrderApiState(
                                it.body
                            )
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
            is ShopDetailEvent.CallUserOrderWXPay -> {
                // The WX and Ali branches send only the order number and hand the response body to
                // observers as it is. No payment is started in this class.
                repository.userOrderWXPayApiState(event.orderNo).callApi {
                    if (it.body.isSuccess) {
                        dispatchState(
                            ShopDetailUiState.UserOrderWXPayApiState(
                                it.body
                            )
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
            is ShopDetailEvent.CallAliOrderPay -> {
                repository.userAliPayApiState(event.orderNo).callApi {
                    if (it.body.isSuccess) {
                        dispatchState(
                            ShopDetailUiState.AliOrderPayApiState(it.body)
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
            is ShopDetailEvent.CallPayAccount -> {
                // Balance payment is the only branch that sends a password, taking event.pwd along
                // with the order number. It checks code == 200, unlike the other pay branches,
                // which use isSuccess.
                repository.payOrderBalance(event.orderNo, event.pwd).callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ShopDetailUiState.AccountOrderPayApiState(it.body)
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
            is ShopDetailEvent.CallPayState -> {
                // Queries payment status for an order. The resulting state holds the raw body, and
                // reading the status out of it is left to whoever observes PayStateApiState.
                repository.payState(event.orderNo).callApi {
                    if (it.body.isSuccess) {
                        dispatchState(
                            ShopDetailUiState.PayStateApiState(it.body)
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
            is ShopDetailEvent.CallSetAddShopCartUserOrder -> {
                // There are two cart requests. This one posts addCarBody and yields
                // GetSetAddShopCartUserOrderApiState. The next one posts addShopCarBody and yields
                // SetAddShopCartApiState, so observers can tell which call finished.
                repository.setAddShopCartUserOrder(event.addCarBody).callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ShopDetailUiState.GetSetAddShopCartUserOrderApiState(
                                it.body
                            )
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
            is ShopDetailEvent.CallsetAddShopCart -> {
                repository.setAddShopCart(event.addShopCarBody).callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ShopDetailUiState.SetAddShopCartApiState(it.body)
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }

                }
            }
            is ShopDetailEvent.CallGetCarCount -> {
                // The cart count and cart list take no event fields and issue a new request on
                // every event; nothing is cached here.
                repository.getShopCartCount().callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ShopDetailUiState.GetCarCountApiState(it.body)
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
            is ShopDetailEvent.CallGetCarList -> {
                repository.getTopUserShopCartList().callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ShopDetailUiState.GetCarListApiState(it.body)
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
            is ShopDetailEvent.CallCommodityUserLikeList -> {
                // Takes no event fields; on code 200 the whole like-list body is published as
                // CommodityUserLikeListApiState.
                repository.getLikeList().callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ShopDetailUiState.CommodityUserLikeListApiState(it.body)
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
            is ShopDetailEvent.CallGetDefaultAddress -> {
                repository.getDefaultAddress().callApi {
                    // Unlike every other branch, a failed default-address call dispatches neither
                    // state nor message, so the failure is silent to observers.
                    if (it.body.isSuccess) {
                        dispatchState(ShopDetailUiState.GetDefaultAddressApiState(it.body))
                    }
                }
            }
            is ShopDetailEvent.CallUpdateOrderDetail -> {
                // Sends updateOrderBody and, on code 200, publishes the returned body as
                // UpdateOrderDetailApiState.
                repository.updateOrderDetail(event.updateOrderBody).callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ShopDetailUiState.UpdateOrderDetailApiState(
                                it.body
                            )
                        )
                    } else {
                        dispatchEffect(
                            MessageEffect(it.body.message)
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ShopViewModel"
    }

    /**
     * Starts as WX_PAY, so a payment type exists before the user picks one. Being LiveData, it is
     * observed and changed directly, apart from the event flow.
     */
    val payType = MutableLiveData<PayType>(PayType.WX_PAY) // 支付方式

}
