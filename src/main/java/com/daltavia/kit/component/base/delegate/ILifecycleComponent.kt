/*
 * Hooks for a component's creation, ready, paused and destroyed phases, plus observer setup,
 * called by a base class such as FosDelegateFragment.
 */
package com.daltavia.kit.component.base.delegate

import android.os.Bundle

interface ILifecycleComponent {

    /**
     * 初始化完成
     */
    fun onUiCreate(savedInstanceState: Bundle?)

    /**
     * 组件可操作状态
     */
    fun onUiReady()

    /**
     * 组件不可操作状态
     */
    fun onUiPause()

    /**
     * 组件销毁
     */
    fun onUiDestroy()

    /**
     * 观察事件
     */
    fun onObserver()
}
