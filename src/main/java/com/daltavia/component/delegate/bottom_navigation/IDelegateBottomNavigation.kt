package com.daltavia.component.delegate.bottom_navigation

import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.delegate.bind.IDelegateViewBind
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

/**
 * 可操作底部导航父类 Activity
 */
interface IDelegateBottomNavigation<BIND : ViewBinding> {
    /**
     * 初始化底部导航组件
     *
     * @param delegateViewBindActivityImpl 布局绑定控制类
     * @param delegateLifecycle 生命周面代理
     */
    fun delegateInitBottomNavigation(
        delegateViewBindActivityImpl: IDelegateViewBind<BIND>,
        delegateLifecycle: IDelegateLifecycle,
    )

    /**
     * 是否显示底部导航
     */
    fun showBottomNavigation(isShow: Boolean)

    /**
     * 设置底部导航为黑色样式
     */
    fun showBottomBlackBg()

    /**
     * 设置底部导航为白色样式
     */
    fun showBottomWhiteBg()
}
