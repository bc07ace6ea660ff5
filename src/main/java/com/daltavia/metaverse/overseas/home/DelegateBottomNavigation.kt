/*
 * Shows, hides and recolors the home screen's bottom navigation through a weakly held view
 * binding. delegateInitBottomNavigation must run first: it captures the binding and registers a
 * destroy listener that drops the reference. Before init, after destroy or once the binding is
 * collected, every show call returns without doing anything. The white and black variants each
 * swap the bar background and all three menu icon selectors together.
 */
package com.daltavia.metaverse.overseas.home

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavigation
import com.daltavia.future.home.R
import com.daltavia.future.resource.R as FosResR
import com.daltavia.kit.component.delegate.bind.IDelegateViewBind
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.metaverse.overseas.databinding.FosFutrueActivityHomeBinding

import java.lang.ref.WeakReference

/**
 * BottomNavigation 底部导航代理
 */
class DelegateBottomNavigation : IDelegateBottomNavigation<FosFutrueActivityHomeBinding> {
    companion object {
        private const val TAG = "[Delegate]BottomNav"
    }

    // view binding
    private var bindRef: WeakReference<FosFutrueActivityHomeBinding>? = null

    override fun delegateInitBottomNavigation(
        delegateViewBindActivityImpl: IDelegateViewBind<FosFutrueActivityHomeBinding>,
        delegateLifecycle: IDelegateLifecycle
    ) {
        // Holding the binding weakly keeps this delegate from holding on to the activity's views,
        // and a second init call replaces the earlier reference.
        bindRef = WeakReference(delegateViewBindActivityImpl.bind)

        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                // Once cleared, the later show calls find no binding and do nothing instead of
                // touching views of a destroyed screen.
                bindRef?.clear()
                bindRef = null
            }
        })
    }

    override fun showBottomNavigation(isShow: Boolean) {
        // This toggles the whole group at once, and false sets the group to GONE rather than
        // INVISIBLE.
        bindRef?.get()?.bottomNavigationGroup?.isVisible = isShow
    }

    /**
     * 更换白色背景bottom bar
     */
    override fun showBottomWhiteBg() {
        val binding = bindRef?.get() ?: return

        binding.fosMetaverseBottomNavigation.setBackgroundResource(FosResR.color.fos_res_white)
        binding.fosLocal.setMenuIcon(R.drawable.fos_future_selector_local_icon)
        binding.fosMessage.setMenuIcon(R.drawable.fos_future_selector_message_icon)
        binding.fosUser.setMenuIcon(R.drawable.fos_future_selector_user_icon)
    }

    /**
     * 更换黑色背景bottom bar
     */
    override fun showBottomBlackBg() {
        val binding = bindRef?.get() ?: return

        // The black background pairs with the *_white icon selectors and the white background with
        // the plain ones, so keep both sets of three menus in step.
        binding.fosMetaverseBottomNavigation.setBackgroundResource(FosResR.color.fos_res_black)

        binding.fosLocal.setMenuIcon(R.drawable.fos_future_selector_local_icon_white)
        binding.fosMessage.setMenuIcon(R.drawable.fos_future_selector_message_icon_white)
        binding.fosUser.setMenuIcon(R.drawable.fos_future_selector_user_icon_white)
    }

}
