/*
 * Enumerates connection types. hasNetwork is true only for WIFI, CELLULAR and ETHERNET, so VPN and
 * NONE both report no network.
 */
package com.daltavia.service.receiver.network

enum class NetworkState {
    WIFI,
    CELLULAR,
    ETHERNET,
    VPN,
    NONE;

    fun hasNetwork(): Boolean {
        return when (this) {
            WIFI, CELLULAR, ETHERNET -> true
            else -> false
        }
    }
}
