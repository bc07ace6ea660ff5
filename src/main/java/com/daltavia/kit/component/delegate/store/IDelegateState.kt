/*
 * Contract for an owner that hands instance-state saving and restoring to registered listeners and
 * manages that list.
 */
package com.daltavia.kit.component.delegate.store

import android.os.Bundle

interface IDelegateState {
    fun delegateSaveInstanceState(outState: Bundle)
    fun delegateRestoreInstanceState(savedInstanceState: Bundle)
    fun addStateListener(listener: IDelegateStateListener)
    fun removeStateListener(listener: IDelegateStateListener)
    fun releaseStateListener()
}
