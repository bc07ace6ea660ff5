/*
 * Single state the follow screen receives, holding a fans list after nickname filtering.
 */
package com.daltavia.future.me.fragment.me.follow

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.data.video.GetFansListData

sealed interface FollowState : UiState {

    data class FilterFans(val list: List<GetFansListData>) : FollowState

}
