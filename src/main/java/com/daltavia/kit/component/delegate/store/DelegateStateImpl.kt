/*
 * Forwards Bundle save and restore calls to registered state listeners, in the order they were
 * added. An equal listener is kept once however often it is added, and stays until it is removed
 * or the whole list is cleared.
 */
package com.daltavia.kit.component.delegate.store

import android.os.Bundle

class DelegateStateImpl : IDelegateState {
    private val listener = mutableListOf<IDelegateStateListener>()

    override fun delegateSaveInstanceState(outState: Bundle) {
        listener.forEach {
            it.onSavedInstanceState(outState)
        }
    }

    override fun delegateRestoreInstanceState(savedInstanceState: Bundle) {
        listener.forEach {
            it.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun addStateListener(listener: IDelegateStateListener) {
        // contains compares with equals, so an equal listener already in the list blocks the add.
        if (!this.listener.contains(listener)) {
            this.listener.add(listener)
        }
    }

    override fun removeStateListener(listener: IDelegateStateListener) {
        this.listener.remove(listener)
    }

    override fun releaseStateListener() {
        listener.clear()
    }
}
