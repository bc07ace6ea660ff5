/*
 * State type for the screen; it declares no cases.
 */
package com.daltavia.future.play.fragment.userapp

import com.daltavia.kit.component.base.flow.UiState

sealed interface UserAppUiState : UiState {

}
