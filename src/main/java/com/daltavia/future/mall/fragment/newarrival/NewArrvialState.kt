/*
 * Holds the successful results the view model publishes, one case per request. Each case wraps its
 * call's response body, so an observer tells which request finished by the case type. Failures
 * arrive as message effects instead.
 */
package com.daltavia.future.mall.fragment.newarrival

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.result.mall.NewByIDResult
import com.daltavia.module.api.result.mall.NewResult

sealed interface NewArrvialState : UiState {

    data class CommodityDayClassListApiState(val data: NewResult) : NewArrvialState

    data class CommodityDayClassByIdListApiState(val data: NewByIDResult) : NewArrvialState


    data class SetAddShopCartApiState(val data: FosNullResult) : NewArrvialState

    data class GetCarCountApiState(val data: FosStringResult) : NewArrvialState


}
