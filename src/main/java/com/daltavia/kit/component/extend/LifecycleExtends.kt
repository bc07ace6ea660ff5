/*
 * Launches coroutines in the owner's lifecycleScope that run a block or collect a flow only while
 * the lifecycle is at least the given state. repeatOnLifecycle cancels the work when the state is
 * left and restarts it on re-entry. The returned Job can cancel everything early.
 */
package com.daltavia.kit.component.extend

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun LifecycleOwner.scopeRepeat(state: Lifecycle.State, block: suspend () -> Unit): Job {
    return lifecycleScope.launch {
        repeatOnLifecycle(state) {
            block()
        }
    }
}

fun <R> LifecycleOwner.scopeRepeatCollect(
    state: Lifecycle.State,
    flow: Flow<R>,
    block: suspend (R) -> Unit
): Job {
    return lifecycleScope.launch {
        repeatOnLifecycle(state) {
            // Each re-entry collects the flow anew, so a cold flow starts again from its first
            // value.
            flow.collect {
                block(it)
            }
        }
    }
}

fun <R> LifecycleOwner.scopeRepeatLast(
    state: Lifecycle.State,
    flow: Flow<R>,
    block: suspend (R) -> Unit
): Job {
    return lifecycleScope.launch {
        repeatOnLifecycle(state) {
            // A new value cancels a still-running block for the previous one.
            flow.collectLatest {
                block(it)
            }
        }
    }
}

fun <R> LifecycleOwner.scopeRepeatIndex(
    state: Lifecycle.State,
    flow: Flow<R>,
    block: suspend (Int, R) -> Unit
): Job {
    return lifecycleScope.launch {
        repeatOnLifecycle(state) {
            // The index restarts at zero each time collection restarts, so after a stop and
            // restart the first value seen is index 0 again.
            flow.collectIndexed { index, value ->
                block(index, value)
            }
        }
    }
}
