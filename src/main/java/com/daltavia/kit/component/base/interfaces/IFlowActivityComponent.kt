/*
 * Extends IFlowComponent with three display hooks, each taking its own effect type (loading,
 * message or toast), alongside state rendering and general effect handling.
 */
package com.daltavia.kit.component.base.interfaces

import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiState

interface IFlowActivityComponent<STATE: UiState> : IFlowComponent<STATE> {
    fun showLoading(effect: LoadingEffect)
    fun showMessage(effect: MessageEffect)
    fun showToast(effect: ToastEffect)
}
