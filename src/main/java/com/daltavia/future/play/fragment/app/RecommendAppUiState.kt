/*
 * States the view model emits for the recommended-app screen: the fetched app list (possibly
 * null), edition data keyed by string, and a download acknowledgement.
 */
package com.daltavia.future.play.fragment.app

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.data.play.GetEditionData
import com.daltavia.module.api.data.play.RecommendAppData

sealed interface RecommendAppUiState : UiState {

    data class GetAppList(
        val mutableList: List<RecommendAppData>?,
    ) : RecommendAppUiState

    data class GetEdition(
        val map: Map<String, GetEditionData>,
    ) : RecommendAppUiState

    object GetDownAppIncr : RecommendAppUiState
}
