/*
 * Callback that receives the new NetworkState whenever a network change is reported.
 */
package com.daltavia.kit.component.receiver.network

import com.daltavia.kit.component.delegate.network.NetworkState

interface OnNetworkListener {
    fun onNetworkChange(networkType: NetworkState)
}
