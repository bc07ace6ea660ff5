/*
 * Marker state type with no members; both fragments leave onUiState empty.
 */
package com.daltavia.future.me.fragment.me.video

import com.daltavia.kit.component.base.flow.UiState

sealed interface UserVideoState : UiState
