/*
 * Client side of the delegate: it binds to an IDelegatePresentation for a lifecycle, receives
 * states in the LiveData from getPresentationState, and asks the host for available displays.
 */
package com.daltavia.kit.component.delegate.presentation

import android.view.Display
import androidx.lifecycle.MutableLiveData
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

/**
 * Delegate Presentation 接口部分
 */
interface IDelegatePresentationClient {
    fun getPresentationState(): MutableLiveData<PresentationState>

    fun delegateInitPresentationClient(delegatePresentation: IDelegatePresentation, delegateLifecycle: IDelegateLifecycle)

    fun getAvailablePresentation(): List<Display>
}
