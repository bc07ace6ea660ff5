/*
 * Defines an empty home-screen UI state type extending UiState; the home fragment uses it as its
 * state parameter.
 */
package com.daltavia.future.play.fragment

import com.daltavia.kit.component.base.flow.UiState

interface HomeUiState : UiState {

}
