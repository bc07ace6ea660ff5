/*
 * Events the follow view model reacts to: an initial fetch and a load of more videos.
 */
package com.daltavia.future.home.fragment.follow

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface FollowEvent : UiEvent {
    object FetchFollowVideo : FollowEvent
    object LoadMoreFollowVideo : FollowEvent

}
