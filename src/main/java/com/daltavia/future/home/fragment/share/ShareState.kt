/*
 * Single UI state, emitted once a video share succeeds.
 */
package com.daltavia.future.home.fragment.share

import com.daltavia.kit.component.base.flow.UiState

sealed interface ShareState : UiState {

    object ShareSuccess : ShareState

}
