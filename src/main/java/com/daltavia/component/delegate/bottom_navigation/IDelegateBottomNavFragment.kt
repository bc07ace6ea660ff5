package com.daltavia.component.delegate.bottom_navigation

import androidx.fragment.app.Fragment
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

/**
 * 跟踪 FemFragment
 * 在页面显示时，更新主页底部导航的状态
 * 保证切换页面时，显示的底部导航与下层的 Fragment 一致
 */
interface IDelegateBottomNavFragment {
    /**
     * 记录 Fragment 及其底部导航的显示样式，并监听生命周期
     * @param delegateLifecycle 生命周面代理
     */
    fun delegateInitBottomNavFragment(
        fragment: Fragment,
        isShow: Boolean,
        isWhite: Boolean,
        delegateLifecycle: IDelegateLifecycle,
    )
}
