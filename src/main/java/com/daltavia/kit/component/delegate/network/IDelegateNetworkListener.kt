/*
 * Single-method callback receiving each new NetworkState, usable as a Kotlin lambda.
 */
package com.daltavia.kit.component.delegate.network

fun interface IDelegateNetworkListener {
    fun onNetworkChange(
        networkType: NetworkState
    )
}
