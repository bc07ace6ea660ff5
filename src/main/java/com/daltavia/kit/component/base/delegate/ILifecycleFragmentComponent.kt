/*
 * Adds show and hide hooks, which FosDelegateFragment calls from onHiddenChanged.
 */
package com.daltavia.kit.component.base.delegate

interface ILifecycleFragmentComponent : ILifecycleComponent {
    /**
     * 组件显示在用户前
     */
    fun onUIShow()

    /**
     * 组件被遮盖
     */
    fun onUIHide()
}
