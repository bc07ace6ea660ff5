/*
 * Host side of the presentation delegate: given a context and lifecycle it tracks presentation
 * displays and pushes each PresentationState to the clients it holds, which add and remove
 * themselves on their own resume and pause.
 */
package com.daltavia.kit.component.delegate.presentation

import android.content.Context
import android.view.Display
import androidx.lifecycle.MutableLiveData
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

/**
 * Delegate Presentation 接口部分
 */
interface IDelegatePresentation {
    fun getPresentationState(): MutableLiveData<PresentationState>

    fun delegateInitPresentation(context: Context, delegateLifecycle: IDelegateLifecycle)

    fun getAvailablePresentation(): MutableList<Display>

    /**
     *
     * 提供给 Client 端的方法
     *
     */
    fun addPresentationClient(client: IDelegatePresentationClient)

    fun removePresentationClient(client: IDelegatePresentationClient)
}
