/*
 * Declares a closed set of UiState variants, each wrapping exactly one API result object. Because
 * the parent is sealed, a consumer can match these states exhaustively with a when over the
 * subclasses.
 */
package com.daltavia.future.mall.fragment.classify

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.data.mall.HomeCarouselResult
import com.daltavia.module.api.data.mall.HotDataResult
import com.daltavia.module.api.result.mall.CommodityClassListIdResult
import com.daltavia.module.api.result.mall.CommodityClassListResult
import com.daltavia.module.api.result.mall.RecommendResult

/**
 * Each variant is a data class, so equality compares only the wrapped result. Two emissions
 * carrying equal results are therefore equal.
 */
sealed class ClassifyUiState: UiState {
    data class GetCommodityClassListApiState(val data: CommodityClassListResult) :
        ClassifyUiState() // 获取 获取分组

    data class GetCommoditySpuByClassIdApiState(val data: CommodityClassListIdResult) :
        ClassifyUiState() //获取 通过 classId 获取对应的商品

    /**
     * This variant carries the same FosNullResult type as SetAddShopCartApiState, so consumers can
     * tell the two cart outcomes apart only by subclass.
     */
    data class GetSetAddShopCartUserOrderApiState(val data: FosNullResult) :
        ClassifyUiState() //获取 加入购物车

    data class SetAddShopCartApiState(val data: FosNullResult) :
        ClassifyUiState() //获取 加入购物车

    data class GetCarCountApiState(val data: FosStringResult) :
        ClassifyUiState() // 获取 获取获取所有购物车商品数量

    data class GetCommonConfigApiState(val data: HotDataResult) :
        ClassifyUiState()  // 获取 热词

    data class GetBannerApiState(val data: HomeCarouselResult) :
        ClassifyUiState()  // 获取 商品轮播图

    data class GetCommoditySkuApiState(val data: RecommendResult) :
        ClassifyUiState()  //查询商品sku

    /**
     * This variant shares RecommendResult with GetCommoditySkuApiState, so handlers must branch on
     * the variant, not the payload type.
     */
    data class GetNewarrivalState(val data: RecommendResult) :
        ClassifyUiState()  //首推和新品商品

}
