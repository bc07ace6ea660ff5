/*
 * Gives a delegate its own lifecycle, which is driven by hand through setLifecycleState and passed
 * on to a single listener through an observer. A CREATED state lazily builds a FosLifecycleOwner
 * and attaches the observer. DESTROYED detaches the observer and drops the owner, so a later
 * CREATED starts with a fresh owner and coroutine scope. Until the first CREATED, getState reports
 * INITIALIZED and getLifecycleScope returns null.
 */
package com.daltavia.kit.component.delegate.recyclerview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.daltavia.kit.component.base.FosLifecycleOwner
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener

class DelegateLifecycleOwnerImpl : IDelegateLifecycleOwner {
    companion object {
        private const val TAG = "[Delegate]CycleOwner"
    }

    private var lifecycleOwner : FosLifecycleOwner? = null
    private var listener : IDelegateLifecycleListener? = null

    /**
     * Each callback forwards to whichever listener is set when the event fires; with no listener
     * set, the events are dropped.
     */
    private val lifecycleObserver = object:DefaultLifecycleObserver{
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            listener?.onDelegateCreate(owner)
        }
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            listener?.onDelegateStart(owner)
        }
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            listener?.onDelegateResume(owner)
        }
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            listener?.onDelegatePause(owner)
        }
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            listener?.onDelegateStop(owner)
        }
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            listener?.onDelegateDestroy(owner)
        }
    }

    override fun getLifecycleScope(): LifecycleCoroutineScope? {
        return lifecycleOwner?.lifecycleScope
    }

    override fun getState(): Lifecycle.State {
        return lifecycleOwner?.state ?: Lifecycle.State.INITIALIZED
    }

    /**
     * 绑定生命时间
     */
    override fun setLifecycleState(state: Lifecycle.State) {
        // Only CREATED builds the owner, so setting STARTED or RESUMED first leaves lifecycleOwner
        // null and that state is ignored.
        if(state == Lifecycle.State.CREATED && lifecycleOwner == null){
            FosLifecycleOwner().let {
                it.lifecycle.addObserver(lifecycleObserver)
                lifecycleOwner = it
            }
        }

        // The new state is applied before the observer is removed, so with DESTROYED the owner is
        // moved to that state first and only then detached.
        lifecycleOwner?.state = state

        if(state == Lifecycle.State.DESTROYED) {
            lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
            lifecycleOwner =null
        }

    }

    /**
     * 设置监听
     */
    override fun setDelegateLifecycleListener(listener: IDelegateLifecycleListener) {
        this.listener = listener
    }
}
