/*
 * Defines a closed set of screen states, each one a data class holding a single result value, so
 * an observer can tell which result arrived by matching on the subtype.
 */
package com.daltavia.future.pointsmall.fragment.me

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.result.mall.AfterOrderResult
import com.daltavia.module.api.result.mall.MeOrderResult
import com.daltavia.module.api.result.mall.OrderDetailResult
import com.daltavia.module.api.result.recharge.PayResult

/**
 * Because the class is sealed, a when expression over it can cover every subtype without an else
 * branch, and adding a subtype makes such a when fail to compile until the new case is handled.
 */
sealed class MeOrderUiState : UiState {
    data class GetTeroPurchaseOrdApiState(val data: MeOrderResult) : MeOrderUiState()
    data class GetGetToPurchaseOrderByOrderNoApiState(val data: OrderDetailResult) : MeOrderUiState()
    data class GetSetToPurchaseOrderCancelApiState(val data: FosNullResult) : MeOrderUiState()
    /**
     * Unlike its siblings, this subtype names its value order rather than data, so callers must
     * read .order.
     */
    data class SetOrderTakeDeliveryApiState(val order: FosNullResult) : MeOrderUiState()
    data class UserOrderWXPayApiState(val data: PayResult) : MeOrderUiState()
    /**
     * Several subtypes wrap the same FosStringResult type, so only the subtype tells them apart.
     */
    data class AliOrderPayApiState(val data: FosStringResult) : MeOrderUiState()
    data class AccountOrderPayApiState(val data: FosStringResult) : MeOrderUiState()
    data class UpdateOrderDetailApiState(val data: FosNullResult) : MeOrderUiState()
    data class AddAfterOrderApiState(val data: FosStringResult) : MeOrderUiState()
    data class GetAfterOrderApiState(val data: AfterOrderResult) : MeOrderUiState()
    data class AfterLgisticsApiState(val data: FosNullResult) : MeOrderUiState()
    data class RevokeAfterApiState(val data: FosNullResult) : MeOrderUiState()
    data class UploadImgApiState(val data: FosStringResult) : MeOrderUiState()
    data class DelOrderApiState(val data: FosStringResult) : MeOrderUiState()
}
