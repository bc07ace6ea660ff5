/*
 * Defines the actions the classify screen can send: loading product classes, loading products by
 * class id, adding to the cart, fetching the cart list and count, common config, a banner by code,
 * SKU recommendations and new arrivals. Object events carry no data, and each data class event
 * carries the request body or code for its call.
 */
package com.daltavia.future.mall.fragment.classify

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.data.mall.AddCarBody
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.RecommedBody

sealed interface ClassifyEvent : UiEvent {

    object CallCommodityClassList : ClassifyEvent

    /**
     * Both this event and the next carry the same CommodityBody type, so a handler can tell them
     * apart only by the event type.
     */
    data class CallCommoditySpuByClassId(val commodityBody: CommodityBody) : ClassifyEvent
    data class CallCommoditySpuByClassIdSPU(val commodityBody: CommodityBody) : ClassifyEvent

    data class CallSetAddShopCartUserOrder(val addCarBody: AddCarBody) : ClassifyEvent
    data class CallsetAddShopCart(val addShopCarBody: AddShopCarBody) : ClassifyEvent

    object CallGetCarList : ClassifyEvent
    object CallGetCarCount : ClassifyEvent
    object CallGetCommonConfig : ClassifyEvent
    data class CallGetBanner(val code: String) : ClassifyEvent
    data class CallGetCommoditySku(val recommedBody: RecommedBody) : ClassifyEvent
    data class CallNewarrival(val recommedBody: RecommedBody) : ClassifyEvent
}
