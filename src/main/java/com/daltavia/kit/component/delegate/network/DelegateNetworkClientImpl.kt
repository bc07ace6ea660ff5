/*
 * Binds a network listener to a delegate's lifecycle. The listener is added to the parent network
 * delegate on resume and removed on pause, and checkNetwork forwards to that parent. The parent is
 * held weakly and dropped on destroy, after which checkNetwork only logs an error.
 */
package com.daltavia.kit.component.delegate.network

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import java.lang.ref.WeakReference

class DelegateNetworkClientImpl : IDelegateNetworkClient{

    /**
     * Stays null until delegateInitNetworkClient runs, and is set to null again on destroy.
     */
    private var parentRef: WeakReference<IDelegateNetwork>? = null

    override fun delegateInitNetworkClient(delegateNetwork: IDelegateNetwork, listener: IDelegateNetworkListener, delegateLifecycle: IDelegateLifecycle) {
        parentRef = WeakReference(delegateNetwork)
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateResume(source: LifecycleOwner) {
                super.onDelegateResume(source)
                // The paired add and remove calls mean the listener only gets callbacks between
                // resume and pause.
                parentRef?.get()?.addNetworkListener(listener)
            }

            override fun onDelegatePause(source: LifecycleOwner) {
                super.onDelegatePause(source)
                parentRef?.get()?.removeNetworkListener(listener)
            }

            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                parentRef?.clear()
                parentRef = null
            }
        })
    }

    override fun checkNetwork(
        hasNetworkCall: () -> Unit,
        noNetworkCall: (() -> Unit)?
    ) {
        // The error is logged when init never ran, after destroy, or once the parent has been
        // garbage-collected.
        parentRef?.get()?.checkNetwork(hasNetworkCall, noNetworkCall)
            ?: Log.e(TAG, "checkNetwork: Network Delegate is null.")
    }

    companion object {
        private const val TAG = "[Delegate]NetworkClient"
    }
}
