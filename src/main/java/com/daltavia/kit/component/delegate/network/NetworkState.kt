/*
 * Enumerates connection kinds; hasNetwork is true only for WIFI, CELLULAR and ETHERNET, so VPN and
 * NONE both report false.
 */
package com.daltavia.kit.component.delegate.network

enum class NetworkState {
    /**
     * WIFI联网
     */
    WIFI,

    /**
     * 蜂窝网络联网
     */
    CELLULAR,

    /**
     * 网线联网
     */
    ETHERNET,

    /**
     * VPN通道
     */
    VPN,

    /**
     * 无网络
     */
    NONE;

    fun hasNetwork(): Boolean =
        when (this) {
            WIFI, CELLULAR, ETHERNET -> true
            else -> false
        }
}
