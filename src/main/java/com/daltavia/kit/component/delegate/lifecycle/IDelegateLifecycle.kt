/*
 * Contract for forwarding a host's lifecycle to delegate listeners. The host calls the matching
 * delegateInitLifecycle as receiver and calls delegateOnShow and delegateOnHide when its
 * visibility changes. Listeners registered here receive the events, and lifecycleObserver is the
 * single observer attached to the host.
 */
package com.daltavia.kit.component.delegate.lifecycle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver

interface IDelegateLifecycle {
    /**
     * 监听器对象
     */
    val lifecycleListener: MutableList<IDelegateLifecycleListener>

    /**
     * 生命周期监听对象
     */
    val lifecycleObserver: LifecycleEventObserver

    /**
     * Activity生命周期监听
     */
    fun AppCompatActivity.delegateInitLifecycle()

    /**
     * Fragment生命周期监听
     */
    fun Fragment.delegateInitLifecycle()

    /**
     * Fragment可见
     */
    fun Fragment.delegateOnShow()

    /**
     * Fragment被隐藏
     */
    fun Fragment.delegateOnHide()

    /**
     * 添加Lifecycle状态监听
     */
    fun addDelegateLifecycleListener(listener: IDelegateLifecycleListener)

    /**
     * 移除Lifecycle状态监听
     */
    fun removeDelegateLifecycleListener(listener: IDelegateLifecycleListener)
}
