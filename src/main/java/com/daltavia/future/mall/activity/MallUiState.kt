/*
 * Declares MallUiState, the sealed UiState type that MallActivity and MallViewModel use.
 */
package com.daltavia.future.mall.activity

import com.daltavia.kit.component.base.flow.UiState

sealed interface MallUiState : UiState {

}
