/*
 * State type for the follow screen; no subtypes are declared here.
 */
package com.daltavia.future.home.fragment.follow

import com.daltavia.kit.component.base.flow.UiState

sealed interface FollowState : UiState {
}
