/*
 * Defines, as one closed set of UiEvent types, the requests a shop detail screen can raise. Each
 * case carries the id, order number or request body its handler needs, and cases without data are
 * singletons.
 */
package com.daltavia.future.mall.fragment.detail

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.data.mall.AddCarBody
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.NowBuyBody
import com.daltavia.module.api.data.mall.SkuByAttributelistBody
import com.daltavia.module.api.data.mall.UpdateOrderBody

/**
 * Because this interface is sealed, a when over it that covers every case needs no else branch,
 * and adding a case breaks such exhaustive whens until it is handled.
 */
sealed interface ShopDetailEvent : UiEvent {
    data class CallCommoditySkuById(val fid: String) : ShopDetailEvent
    data class CallGetSkuByAttributelist(val skuByAttributelistBody: SkuByAttributelistBody) : ShopDetailEvent
    data class CallSetAddBuyNowUserOrder(val nowBuyBody: NowBuyBody) : ShopDetailEvent
    data class CallSetAddShopCartUserOrder(val addCarBody: AddCarBody) : ShopDetailEvent
    data class CallsetAddShopCart(val addShopCarBody: AddShopCarBody) : ShopDetailEvent
    /**
     * An object carries no arguments, so every dispatch of it is the same instance and compares
     * equal.
     */
    object CallGetCarList : ShopDetailEvent
    object CallGetCarCount : ShopDetailEvent
    object CallCommodityUserLikeList : ShopDetailEvent
    data class CallUserOrderWXPay(val orderNo: String) : ShopDetailEvent
    data class CallAliOrderPay(val orderNo: String) : ShopDetailEvent
    data class CallPayState(val orderNo: String) : ShopDetailEvent
    object CallGetDefaultAddress : ShopDetailEvent
    data class CallPayAccount(val orderNo: String, val pwd: String) : ShopDetailEvent
    data class CallUpdateOrderDetail(val updateOrderBody: UpdateOrderBody) : ShopDetailEvent
}
