/*
 * Turns each shop-detail event into one repository request and reports the answer as either a UI
 * state or a message effect. onHandleEvent matches the event type, calls the matching
 * ShopDetailRepository method with the event's fields, and passes callApi a block that reads the
 * response body. A body that passes the branch's test is wrapped in that event's ShopDetailUiState
 * subclass and sent with dispatchState. A failing body becomes a MessageEffect carrying the body's
 * message. Apart from payType, the view model keeps no state between events.
 */
package com.daltavia.future.mall.fragment.detail

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.future.mall.repository.ShopDetailRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.pay.data.PayType
import org.koin.java.KoinJavaComponent.inject

/**
 * The generic arguments tie onHandleEvent to ShopDetailEvent values and dispatchState to
 * ShopDetailUiState values.
 */
class ShopViewModel : FosViewModel<ShopDetailEvent, ShopDetailUiState>() {

    /**
     * Koin's inject returns a Lazy, so the repository is looked up on first access, which is when
     * the first event is handled, not at construction.
     */
    private val repository: ShopDetailRepository by inject(ShopDetailRepository::class.java)
    companion object {
        private const val TAG = "ShopViewModel"
    }
    /**
     * Public MutableLiveData that starts at PayType.WX_PAY; any observer holding the view model
     * can read or replace it.
     */
    val payType = MutableLiveData(PayType.WX_PAY)
    /**
     * Each branch makes exactly one repository call. The when has no else branch, so an event type
     * not listed here does nothing.
     */
    override suspend fun onHandleEvent(event: ShopDetailEvent) {
        when (event) {
            is ShopDetailEvent.CallCommoditySkuById -> {
                // This branch judges success by body.isSuccess. The event's fid selects the
                // commodity.
                repository.getCommoditySkuById(event.fid).callApi({
                    if (it.body.isSuccess) {
                        dispatchState(
                            ShopDetailUiState.GetCommoditySkuApiState(
                                it.body
                            )
                        )
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }
            is ShopDetailEvent.CallGetSkuByAttributelist -> {
                repository.getSkuByAttributelist(event.skuByAttributelistBody).callApi({
                    // This branch and several below test code == 200 instead of isSuccess. A body
                    // whose code is 201 therefore takes the failure path and yields a
                    // MessageEffect.
                    if (it.body.code == 200) {
                        dispatchState(ShopDetailUiState.GetGetSkuByAttributelistApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }
            is ShopDetailEvent.CallSetAddBuyNowUserOrder ->{
                // 立即购买 获取订单号
                repository.setAddBuyNowUserOrder(event.nowBuyBody).callApi({
                    if (it.body.code == 200) {
                        dispatchState(ShopDetailUiState.SetAddBuyNowUserOrderApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is ShopDetailEvent.CallUserOrderWXPay ->{
                // The WX and Ali pay requests both take only the order number. Each gets its own
                // state type, so the observer can tell which payment answer arrived.
                repository.userOrderWXPayApiState(event.orderNo).callApi({
                    if (it.body.isSuccess) {
                        dispatchState(ShopDetailUiState.UserOrderWXPayApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is ShopDetailEvent.CallAliOrderPay ->{
                repository.userAliPayApiState(event.orderNo).callApi({
                    if (it.body.isSuccess) {
                        dispatchState(ShopDetailUiState.AliOrderPayApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is ShopDetailEvent.CallPayAccount ->{
                // The balance payment sends the event's pwd together with the order number.
                // Success is checked by code == 200.
                repository.payOrderBalance(event.orderNo,event.pwd).callApi({
                    if (it.body.code==200) {
                        dispatchState(ShopDetailUiState.AccountOrderPayApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is ShopDetailEvent.CallPayState ->{
                // Queries the pay state for orderNo and is judged by isSuccess, like the two pay
                // requests above.
                repository.payState(event.orderNo).callApi({
                    if (it.body.isSuccess) {
                        dispatchState(ShopDetailUiState.PayStateApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is ShopDetailEvent.CallSetAddShopCartUserOrder ->{
                // This request takes addCarBody and reports GetSetAddShopCartUserOrderApiState. It
                // is a separate request from setAddShopCart below, which takes addShopCarBody and
                // has its own state.
                repository.setAddShopCartUserOrder(event.addCarBody).callApi({
                    if (it.body.code==200) {
                        dispatchState(ShopDetailUiState.GetSetAddShopCartUserOrderApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is ShopDetailEvent.CallsetAddShopCart ->{
                repository.setAddShopCart(event.addShopCarBody).callApi({
                    if (it.body.code==200) {
                        dispatchState(ShopDetailUiState.SetAddShopCartApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is ShopDetailEvent.CallGetCarCount ->{
                // The cart count and cart list requests take no fields from the event; the event
                // only selects which call to make.
                repository.getShopCartCount().callApi({
                    if (it.body.code==200) {
                        dispatchState(ShopDetailUiState.GetCarCountApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is ShopDetailEvent.CallGetCarList ->{
                repository.getTopUserShopCartList().callApi({
                    if (it.body.code==200) {
                        dispatchState(ShopDetailUiState.GetCarListApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }
            is ShopDetailEvent.CallCommodityUserLikeList ->{
                repository.getLikeList().callApi({
                    if (it.body.code==200) {
                        dispatchState(ShopDetailUiState.CommodityUserLikeListApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is ShopDetailEvent.CallGetDefaultAddress ->{
                // Unlike every other branch, a failing body here dispatches nothing, neither a
                // state nor a MessageEffect, so the observer gets no signal when the default
                // address is not returned.
                repository.getDefaultAddress().callApi({
                    if (it.body.isSuccess) {
                        dispatchState(ShopDetailUiState.GetDefaultAddressApiState(it.body))
                    }
                })
            }

            is ShopDetailEvent.CallUpdateOrderDetail ->{
            // Sends updateOrderBody. Code 200 gives UpdateOrderDetailApiState; any other code
            // yields the body's message.
            repository.updateOrderDetail(event.updateOrderBody).callApi({
                if (it.body.code==200) {
                    dispatchState(ShopDetailUiState.UpdateOrderDetailApiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            })

        }


        }
    }
}
