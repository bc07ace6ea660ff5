/*
 * Events a recommended-app screen sends to its view model: load apps for a label, look up editions
 * for packages, and report a download.
 */
package com.daltavia.future.play.fragment.app

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.body.play.GetEditionBody

sealed interface RecommendAppEvent : UiEvent {
    data class GetAppList(
        val labelId: String,
    ) : RecommendAppEvent

    data class GetEdition(
        val packNameList: List<GetEditionBody>,
    ) : RecommendAppEvent

    data class GetDownAppIncr(
        val appId: String,
    ) : RecommendAppEvent
}
