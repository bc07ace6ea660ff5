/*
 * Sealed marker type that the mall view model uses as its UI state parameter.
 */
package com.daltavia.future.pointsmall.activity

import com.daltavia.kit.component.base.flow.UiState

sealed interface MallUiState : UiState {
}
