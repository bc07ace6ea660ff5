package com.daltavia.kit.component.view

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Keeps a TabLayout and a ViewPager2 in step while attached; the strategy names each tab.
 */
class FosTabLayoutMediators(
    private val tablayout: TabLayout,
    private val viewPager: ViewPager2,
    private val tabConfigurationStrategy: TabConfigurationStrategy
) {

    interface TabConfigurationStrategy {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)
    }

    private var mediator: TabLayoutMediator? = null

    /**
     * Links the two views, then runs [block] (e.g. to pick the first tab).
     */
    fun attach(block: () -> Unit) {
        detach()
        mediator = TabLayoutMediator(tablayout, viewPager) { tab, position ->
            tabConfigurationStrategy.onConfigureTab(tab, position)
        }.also { it.attach() }
        block()
    }

    fun detach() {
        mediator?.detach()
        mediator = null
    }
}
