/*
 * Lists the requests the new-arrival screen can make. The object cases carry no input, while the
 * by-id lookup and add-to-cart cases carry their request bodies.
 */
package com.daltavia.future.mall.fragment.newarrival

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.NewIdBody

sealed interface NewArrvialEvent : UiEvent {
    object CallCommodityDayClassList : NewArrvialEvent


    data class CallCommodityDayClassByIdList(val fid: NewIdBody) : NewArrvialEvent


    data class CallsetAddShopCart(val addShopCarBody: AddShopCarBody) : NewArrvialEvent

    object CallGetCarCount : NewArrvialEvent
}
