/*
 * Declares a lifecycle contract for delegates, plus default launch helpers that start coroutines
 * in the scope that getLifecycleScope supplies. When no scope is available, each helper runs
 * nothing and returns null, so callers must handle a null Job. Otherwise the block's life is tied
 * to that scope.
 */
package com.daltavia.kit.component.delegate.recyclerview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

interface IDelegateLifecycleOwner {

    fun getLifecycleScope() : LifecycleCoroutineScope?

    fun launch(block : suspend ()-> Unit) : Job? {
        return getLifecycleScope()?.launch {
            block()
        }
    }

    fun launch(
        coroutineContext : CoroutineContext,
        block : suspend ()-> Unit
    ):Job? {
        return getLifecycleScope()?.launch(
            context = coroutineContext
        ) {
            block()
        }
    }

    /**
     * The start argument lets callers pick, for example, CoroutineStart.LAZY, so the block waits
     * until the returned Job is started.
     */
    fun launch(
        coroutineContext : CoroutineContext,
        coroutineStart: CoroutineStart,
        block : suspend ()-> Unit
    ): Job? {
        return getLifecycleScope()?.launch(
            context = coroutineContext,
            start = coroutineStart
        ) {
            block()
        }
    }

    fun getState() : Lifecycle.State

    /**
     * 设置生命周期状态
     */
    fun setLifecycleState(state: Lifecycle.State)

    /**
     * 设置生命周期监听
     */
    fun setDelegateLifecycleListener(listener:IDelegateLifecycleListener)
}
