/*
 * A LifecycleOwner whose state is set by hand through `state`, so lifecycle-aware observers can be
 * driven by code that is not an Activity or Fragment.
 */
package com.daltavia.kit.component.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class FosLifecycleOwner : LifecycleOwner {

    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    var state:Lifecycle.State
        get() = lifecycleRegistry.currentState
        set(value) {
            lifecycleRegistry.currentState = value
        }

}
