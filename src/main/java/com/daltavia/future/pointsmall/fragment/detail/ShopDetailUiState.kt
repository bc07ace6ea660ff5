/*
 * Defines a closed set of states, each carrying one API result object for the shop detail screen,
 * so a receiver can branch over every case with an exhaustive when and no else branch. Several
 * cases wrap the same result type, so the subclass, not the payload, tells which request a result
 * belongs to.
 */
package com.daltavia.future.pointsmall.fragment.detail

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.result.mall.AddressResult
import com.daltavia.module.api.result.mall.CarListDetailResult
import com.daltavia.module.api.result.mall.ColorStrogeDetailResult
import com.daltavia.module.api.result.mall.CommodityClassListDetailResult
import com.daltavia.module.api.result.mall.LikeResult
import com.daltavia.module.api.result.recharge.PayResult

/**
 * Because the class is sealed, adding a subclass makes every exhaustive when over this type fail
 * to compile until it handles the new case.
 */
sealed class ShopDetailUiState : UiState{
    /**
     * Each case is a data class, so two states of the same case are equal when their wrapped
     * results are equal.
     */
    data class GetCommoditySkuApiState(val data: CommodityClassListDetailResult) : ShopDetailUiState()
    data class GetGetSkuByAttributelistApiState(val data : ColorStrogeDetailResult) : ShopDetailUiState()
    data class SetAddBuyNowUserOrderApiState(val data: FosStringResult) : ShopDetailUiState()
    data class UserOrderWXPayApiState(val data: PayResult) : ShopDetailUiState()
    data class AliOrderPayApiState(val data: FosStringResult) : ShopDetailUiState()
    /**
     * This case and SetAddShopCartApiState both hold a FosNullResult, and only the subclass tells
     * them apart.
     */
    data class GetSetAddShopCartUserOrderApiState(val data: FosNullResult) : ShopDetailUiState()
    data class SetAddShopCartApiState(val data: FosNullResult) : ShopDetailUiState()
    data class GetCarListApiState(val data: CarListDetailResult) : ShopDetailUiState()
    /**
     * Shares FosStringResult with four other cases, so the payload type alone cannot identify it.
     */
    data class GetCarCountApiState(val data: FosStringResult) : ShopDetailUiState()
    data class CommodityUserLikeListApiState(val data : LikeResult) : ShopDetailUiState()
    data class PayStateApiState(val data : FosStringResult) : ShopDetailUiState()
    data class GetDefaultAddressApiState(val data : AddressResult) : ShopDetailUiState()
    data class AccountOrderPayApiState(val data: FosStringResult) : ShopDetailUiState()
    data class UpdateOrderDetailApiState(val data: FosNullResult) : ShopDetailUiState()
}
