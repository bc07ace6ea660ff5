/*
 * Lists the recommend screen's events: fetching videos and loading more.
 */
package com.daltavia.future.home.fragment.recommend

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface RecommendEvent : UiEvent {

    object FetchVideo : RecommendEvent

    object FetchLoadMoreRecommendVideo : RecommendEvent
}
