/*
 * Lists the requests the classify screen can raise as UiEvent values. Singleton objects carry no
 * data, while each data class carries the body or code string its request needs. Because the
 * interface is sealed, a when over ClassifyEvent can cover every case without an else branch.
 */
package com.daltavia.future.pointsmall.fragment.classify

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.data.mall.AddCarBody
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.RecommedBody

sealed interface ClassifyEvent : UiEvent {

  object CallCommodityClassList : ClassifyEvent
  data class CallCommoditySpuByClassId(val commodityBody: CommodityBody) : ClassifyEvent

  data class CallCommoditySpuByClassIdSPU(val commodityBody: CommodityBody) : ClassifyEvent

  data class CallSetAddShopCartUserOrder(val addCarBody: AddCarBody) : ClassifyEvent

  data class CallsetAddShopCart(val addShopCarBody: AddShopCarBody) : ClassifyEvent

  object CallGetCarList : ClassifyEvent

  object CallGetCarCount: ClassifyEvent

  object CallGetCommonConfig : ClassifyEvent
  data class CallGetBanner(val code:String) : ClassifyEvent

  data class CallGetCommoditySku(val recommedBody: RecommedBody) : ClassifyEvent

  data class CallNewarrival(val recommedBody: RecommedBody) : ClassifyEvent

}
