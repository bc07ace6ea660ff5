/*
 * Contract for a module service that gets network state from the Application's delegate and
 * branches on connectivity.
 */
package com.daltavia.kit.component.delegate.network

import android.app.Application
import com.daltavia.kit.component.IFosModuleService

interface IDelegateNetworkModule {
    fun IFosModuleService.delegateInitNetworkModule(
        application: Application,
        listener: IDelegateNetworkListener
    )

    fun checkNetwork(hasNetworkCall: () -> Unit, noNetworkCall: (() -> Unit)? = null)
}
