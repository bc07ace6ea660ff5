/*
 * Contract for a component that starts its observation, renders each STATE it receives and reacts
 * to UiEffect values.
 */
package com.daltavia.kit.component.base.interfaces

import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.base.flow.UiState

interface IFlowComponent<STATE : UiState> {
    fun onObserverData()
    fun onUiState(state: STATE)
    fun onHandleEffect(effect: UiEffect)
}
