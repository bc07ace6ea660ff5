/*
 * Callback that receives the new connection type, typed as the kit package's NetworkState rather
 * than the enum declared beside it.
 */
package com.daltavia.service.receiver.network

import com.daltavia.kit.component.delegate.network.NetworkState

interface OnNetworkListener {
    fun onNetworkChange(networkType: NetworkState)
}
