/*
 * Contract for a network-state delegate. It is set up through either init overload, then used to
 * add or remove listeners, manage the system registration and branch on connectivity.
 */
package com.daltavia.kit.component.delegate.network

import android.app.Activity
import android.content.Context
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

interface IDelegateNetwork {
    fun Activity.delegateInitNetwork(
        context: Context,
        listener: IDelegateNetworkListener,
        delegateLifecycle: IDelegateLifecycle
    )

    fun Context.delegateInitNetwork(
        listener: IDelegateNetworkListener
    )

    fun addNetworkListener(
        listener: IDelegateNetworkListener
    )

    fun removeNetworkListener(
        listener: IDelegateNetworkListener
    )

    /** 默认自行调用
     * 主动设置此方法可在页面的生命周期内执行
     */
    fun initNetworkReceiver(
        context: Context
    ): Boolean

    /** 在 onDestroy() 结束时调用 */
    fun releaseNetworkReceiver(): Boolean

    /**
     * noNetworkCall defaults to null, so callers may pass only the connected branch.
     */
    fun checkNetwork(hasNetworkCall: () -> Unit, noNetworkCall: (() -> Unit)? = null)
}
