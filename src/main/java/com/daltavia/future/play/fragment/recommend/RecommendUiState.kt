/*
 * States the recommend view model sends to RecommendFragment.onUiState: label types build pager
 * pages and banners fill the carousel, while edition data and the download-increment marker reach
 * branches that do nothing.
 */
package com.daltavia.future.play.fragment.recommend

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.data.play.GetEditionData
import com.daltavia.module.api.data.play.RecommendBannerData
import com.daltavia.module.api.data.play.RecommendData

interface RecommendUiState : UiState {

    data class GetUiLabelType(val mutableList: MutableList<RecommendData>) : RecommendUiState
    data class GetBanners(val list: List<RecommendBannerData>?) : RecommendUiState
    data class GetEdition(val map: Map<String, GetEditionData>) : RecommendUiState
    object GetDownAppIncr : RecommendUiState

}
