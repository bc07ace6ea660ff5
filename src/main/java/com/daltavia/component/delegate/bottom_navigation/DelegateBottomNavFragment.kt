/*
 * Keeps the host activity's bottom navigation in step with one fragment:
 * delegateInitBottomNavFragment stores the fragment weakly with its show and colour flags, then
 * registers a lifecycle listener. On resume, and on each fragment-show event, the listener asks
 * the activity, if it implements IDelegateBottomNavigation, to show or hide the bar and pick its
 * background. Init must run before the lifecycle events it relies on, and destroy drops the
 * fragment reference.
 */
package com.daltavia.component.delegate.bottom_navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 跟踪 FemFragment
 * 在页面显示时，更新主页底部导航的状态
 * 保证切换页面时，显示的底部导航与下层的 Fragment 一致
 */
class DelegateBottomNavFragment : IDelegateBottomNavFragment {

    /**
     * Weak so the delegate does not keep a destroyed fragment alive; null before init and after
     * destroy.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    private var isWhite = false
    private var isShowBottomNav = false

    override fun delegateInitBottomNavFragment(
        fragment: Fragment,
        isShow: Boolean,
        isWhite: Boolean,
        delegateLifecycle: IDelegateLifecycle
    ) {
        this.isWhite = isWhite
        fragmentRef = WeakReference(fragment)
        this.isShowBottomNav = isShow
        initLifecycle(delegateLifecycle)
    }

    private fun initLifecycle(delegateLifecycle: IDelegateLifecycle) {
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateResume(source: LifecycleOwner) {
                super.onDelegateResume(source)
                val fragment = fragmentRef?.get() ?: return
                val activity = fragment.activity
                if (activity !is IDelegateBottomNavigation<*>) return
                // A fragment not yet visible at resume gets one re-check after 150 ms on the main
                // thread; if still hidden, the bar is left as it is.
                if (!fragment.isVisible) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        delay(150)
                        if (fragment.isVisible) {
                            onDelegateFragmentShow()
                        }
                    }
                } else {
                    onDelegateFragmentShow()
                }
            }

            override fun onDelegateFragmentShow() {
                super.onDelegateFragmentShow()
                val fragment = fragmentRef?.get() ?: return
                val activity = fragment.activity
                if (activity !is IDelegateBottomNavigation<*>) return
                activity.showBottomNavigation(isShowBottomNav)
                // Background colour is only set when the bar is shown; a hidden bar keeps its last
                // style.
                if (!isShowBottomNav) {
                    return
                }
                if (isWhite) {
                    activity.showBottomWhiteBg()
                } else {
                    activity.showBottomBlackBg()
                }
            }

            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                fragmentRef?.clear()
                fragmentRef = null
            }
        })
    }

    companion object {
        private const val TAG = "[Delegate]BottomNavF"
    }
}
