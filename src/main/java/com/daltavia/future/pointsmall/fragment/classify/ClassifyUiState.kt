/*
 * Defines the closed set of states the classify screen can receive, each subclass wrapping the
 * parsed result of one mall request, so a consumer branches on the subclass to know which response
 * arrived.
 */
package com.daltavia.future.pointsmall.fragment.classify

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.data.mall.HomeCarouselResult
import com.daltavia.module.api.data.mall.HotDataResult
import com.daltavia.module.api.result.mall.CommodityClassListIdResult
import com.daltavia.module.api.result.mall.CommodityClassListResult
import com.daltavia.module.api.result.mall.RecommendResult

/**
 * Being sealed, a when over these states can be exhaustive; GetCommoditySkuApiState and
 * GetNewarrivalState both carry RecommendResult, and both cart states carry FosNullResult, so only
 * the subclass tells them apart.
 */
sealed class ClassifyUiState : UiState {

    //商城分类列表
    data class GetCommodityClassListApiState(val data: CommodityClassListResult) : ClassifyUiState()

    //商城分类ListId
    data class GetCommoditySpuByClassIdApiState(val data: CommodityClassListIdResult) : ClassifyUiState()

    // 增加商品到购物车
    data class GetSetAddShopCartUserOrderApiState(val data: FosNullResult) : ClassifyUiState()

    // 新增商品到购物车
    data class SetAddShopCartApiState(val data: FosNullResult) : ClassifyUiState()

    //获取购物车数量
    data class GetCarCountApiState(val data: FosStringResult) : ClassifyUiState()

    //获取通用配置
    data class GetCommonConfigApiState(val data: HotDataResult) : ClassifyUiState()

    //获取首页首次加载
    data class GetBannerApiState(val data: HomeCarouselResult) : ClassifyUiState()

    // 猜你喜欢
    data class GetCommoditySkuApiState(val data: RecommendResult) : ClassifyUiState()

    // 新品首发
    data class GetNewarrivalState(val data: RecommendResult) : ClassifyUiState()
}
