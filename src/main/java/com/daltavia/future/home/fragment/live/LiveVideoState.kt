/*
 * Marker interface for live video screen state; it declares no members.
 */
package com.daltavia.future.home.fragment.live

import com.daltavia.kit.component.base.flow.UiState

interface LiveVideoState : UiState {

}
