/*
 * Contract for a client that joins an existing IDelegateNetwork, ties a listener to a lifecycle
 * and branches on connectivity.
 */
package com.daltavia.kit.component.delegate.network

import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

interface IDelegateNetworkClient {
    fun delegateInitNetworkClient(
        delegateNetwork: IDelegateNetwork,
        listener: IDelegateNetworkListener,
        delegateLifecycle: IDelegateLifecycle
    )

    fun checkNetwork(hasNetworkCall: () -> Unit, noNetworkCall: (() -> Unit)? = null)
}
