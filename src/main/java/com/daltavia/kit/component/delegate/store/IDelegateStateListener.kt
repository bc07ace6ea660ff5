/*
 * Callbacks a listener gets when its owner saves or restores Bundle state.
 */
package com.daltavia.kit.component.delegate.store

import android.os.Bundle

interface IDelegateStateListener {
    fun onSavedInstanceState(outState: Bundle)
    fun onRestoreInstanceState(savedInstanceState: Bundle)
}
