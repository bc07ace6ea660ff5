/*
 * Runs one of two callbacks depending on whether the service receiver reports an available
 * network.
 */
package com.daltavia.component

import com.daltavia.kit.component.IFosModuleService
import com.daltavia.service.FosServiceFactory

interface FosModuleService : IFosModuleService {

    @Deprecated("使用 IDelegateNetwork")
    fun checkNetwork(
        hasNetworkCall: () -> Unit,
        noNetworkCall: (() -> Unit)? = null
    ) {
        if (FosServiceFactory.getInstance().receiver.hasNetwork()) {
            hasNetworkCall()
        } else {
            // With no fallback supplied, the no-network case does nothing.
            noNetworkCall?.invoke()
        }
    }
}
