/*
 * Lets a module service reuse the network delegate of the Application. If the Application
 * implements IDelegateNetwork, it is held weakly and the listener is added to it; otherwise an
 * error is logged. checkNetwork forwards to that delegate, or logs an error when none was set or
 * it was collected.
 */
package com.daltavia.kit.component.delegate.network

import android.app.Application
import android.util.Log
import com.daltavia.kit.component.IFosModuleService
import java.lang.ref.WeakReference

class DelegateNetworkModuleImpl : IDelegateNetworkModule {
    companion object {
        private const val TAG = "[Delegate]NetworkModule"
    }

    /**
     * Stays null when the Application did not implement IDelegateNetwork, so checkNetwork then
     * only logs.
     */
    private var parentRef: WeakReference<IDelegateNetwork>? = null

    override fun IFosModuleService.delegateInitNetworkModule(
        application: Application,
        listener: IDelegateNetworkListener
    ) {
        if (application is IDelegateNetwork) {
            this@DelegateNetworkModuleImpl.parentRef = WeakReference(application)
            application.addNetworkListener(listener)
        } else {
            Log.e(TAG, "delegateInitNetworkClient: application 尚未委托 IDelegateNetwork.")
        }
    }

    override fun checkNetwork(hasNetworkCall: () -> Unit, noNetworkCall: (() -> Unit)?) {
        this@DelegateNetworkModuleImpl.parentRef?.get()?.checkNetwork(
            hasNetworkCall,
            noNetworkCall
        ) ?: Log.e(TAG, "checkNetwork: Network Delegate is null.")
    }
}
