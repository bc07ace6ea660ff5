/*
 * Shows a tab bar over a swipeable pager of video pages. There are eight titles when
 * `store.isChainApp()` is true and six otherwise. `onUiCreate` builds the titles, adapter and tab
 * mediator, `onUiReady` attaches the mediator and adds the tab listener, and `onUiPause` undoes
 * both, so the two calls must alternate. The listener switches between a white palette for tab 0
 * and a black one for every other tab. While the activity's comment sheet is showing, swipes, tab
 * taps and back presses do not change the page.
 */
package com.daltavia.future.home.fragment.futurezone

import android.os.Bundle
import androidx.lifecycle.Observer
import com.daltavia.component.delegate.comment_sheet.IDelegateCommentSheet
import com.daltavia.future.home.databinding.FosFutureFragmentFutureZoneBinding
import com.daltavia.future.home.extend.fixScrollValue
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.kit.component.extend.getColor
import com.daltavia.kit.component.view.FosTabLayoutMediators
import com.daltavia.service.FosServiceFactory
import com.google.android.material.tabs.TabLayout

/**
 * 未来专区
 */
class FutureZoneFragment : FosDelegateFragment<FosFutureFragmentFutureZoneBinding>() {

    companion object {
        private const val TAG = "FutureZoneFragment"
    }

    /**
     * Set in `onUiCreate`; `onUiReady` and `onUiPause` read this and `tabLayoutMediator`, so they
     * must run after it.
     */
    private lateinit var pageAdapter: FutureZonePageAdapter

    private lateinit var tabLayoutMediator: FosTabLayoutMediators

    /**
     * Time in milliseconds of the last accepted `scrollPage`; starting at 0 lets the first call
     * through.
     */
    private var pageScrollTime = 0L

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onObserver() {
        (activity as? IDelegateCommentSheet<*>)?.let { delegate ->
            delegate.getCommentSheet().isShow.observe(this@FutureZoneFragment, Observer {
                // A true emission stops swipes and disables every tab view; false re-enables both.
                bind.viewpager.isUserInputEnabled = !it
                for (i in 0 until bind.tablayout.tabCount) {
                    bind.tablayout.getTabAt(i)?.view?.isEnabled = !it
                }
            })
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // Each title must describe the page the adapter creates at the same index for the same
        // `isChainApp` result. The adapter's item count comes from this list, so an extra title
        // would make `createFragment` throw.
        val strList = if (FosServiceFactory.instance.store.isChainApp()) {
            mutableListOf(
                getString(R.string.fos_res_home_label_1),
                getString(R.string.fos_res_home_label_2),
                getString(R.string.fos_res_short_video_lable_3d),
                getString(R.string.fos_res_home_label_4),
                getString(R.string.fos_future_title_chinese_moxibustion),
                getString(R.string.fos_future_title_food),
                getString(R.string.fos_future_title_body_building),
                getString(R.string.fos_future_title_body_study),
            )
        } else {
            mutableListOf(
                getString(R.string.fos_res_video_space3),
                getString(R.string.fos_res_home_label_2),
                getString(R.string.fos_res_short_video_lable_3d),
                getString(R.string.fos_res_home_label_4),
                getString(R.string.fos_future_title_food),
                getString(R.string.fos_future_title_body_building),
            )
        }
        setPageViewGenericMotionListener()
        pageAdapter = FutureZonePageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Keeps one neighbouring page on each side alive beside the current one.
        bind.viewpager.offscreenPageLimit = 1
        bind.viewpager.fixScrollValue()
        bind.viewpager.adapter = pageAdapter
        // Called after the adapter is set, so its `notifyDataSetChanged` reaches the pager.
        pageAdapter.refresh(strList)

        tabLayoutMediator = FosTabLayoutMediators(
            bind.tablayout,
            bind.viewpager,
            tabConfigurationStrategy = object : FosTabLayoutMediators.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // Titles are read from the adapter, so `refresh` must have filled it before
                    // tabs are configured.
                    tab.text = pageAdapter.getTitle(position)
                }
            },
        )
    }

    /**
     * 监听目标第一次绘制完毕的通知事件
     */
    override fun onUiReady() {
        // The block applies the same black palette the listener uses for positions other than 0,
        // then selects tab 1.
        tabLayoutMediator.attach {
            bind.cons.setBackgroundResource(R.color.fos_res_black)
            bind.tablayout.setTabTextColors(
                getColor(R.color.fos_res_future_929292),
                getColor(R.color.fos_res_white)
            )
            bind.tablayout.setSelectedTabIndicatorColor(
                getColor(R.color.fos_res_white)
            )
            bind.tablayout.getTabAt(1)?.select()
        }
        // Added here and removed in `onUiPause` on the same `listener` instance, so each
        // ready/pause pair leaves no duplicate listener.
        bind.tablayout.addOnTabSelectedListener(listener)
    }

    override fun onUIHide() {

    }

    override fun onUIShow() {

    }

    /**
     * 监听目标失去焦点的通知
     */
    override fun onUiPause() {
        tabLayoutMediator.detach()
        bind.tablayout.removeOnTabSelectedListener(listener)
    }

    override fun onUiDestroy() {
        // Any exception thrown while clearing the adapter is swallowed.
        runCatching {
            bind.viewpager.adapter = null
        }
    }

    /**
     * Returns true (consumed) while the comment sheet shows, and false on page 0 so the caller
     * handles it. Otherwise it scrolls to page 0 and consumes the press; for example, on page 3
     * the first back goes to page 0 and the second returns false.
     */
    override fun handleBackPressed(): Boolean {
        if ((activity as? IDelegateCommentSheet<*>)?.getCommentSheet()?.isShow?.value == true) {
            return true
        }
        if (bind.viewpager.currentItem == 0) {
            return false
        }
        bind.viewpager.setCurrentItem(0, true)
        return true
    }

    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // The position is reported before the attached check, so it is sent even when the
            // fragment is detached.
            FosServiceFactory.instance.eventService.futureZoneTable.message(tab.position)
            if (!this@FutureZoneFragment.isFragmentAttached()) {
                return
            }
            if (tab.position == 0) {
                bind.cons.setBackgroundResource(R.color.fos_res_white)
                bind.tablayout.setTabTextColors(
                    getColor( R.color.fos_res_future_929292),
                    getColor( R.color.fos_res_black)
                )
                bind.tablayout.setSelectedTabIndicatorColor(getColor( R.color.fos_res_black))
            } else {
                bind.cons.setBackgroundResource(R.color.fos_res_black)
                bind.tablayout.setTabTextColors(
                    getColor( R.color.fos_res_future_929292),
                    getColor( R.color.fos_res_white)
                )
                bind.tablayout.setSelectedTabIndicatorColor(getColor( R.color.fos_res_white))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private fun setPageViewGenericMotionListener() {
    }

    private fun scrollPage(upPage: Boolean) {
        val currentTime = System.currentTimeMillis()
        // Calls within 1250 ms of the last accepted one are dropped. For example, if one is
        // accepted at t=10000, a call at 11000 is ignored (1000 < 1250) and one at 11250 passes.
        // The time is stored before the move, so a failed move still starts the wait.
        if (currentTime - pageScrollTime < 1250) {
            return
        }
        pageScrollTime = currentTime
        // A move to an index outside the pages is attempted as is; any exception it raises is
        // swallowed.
        runCatching {
            val currentItem = bind.viewpager.currentItem
            if (upPage) {
                bind.viewpager.setCurrentItem(currentItem - 1, true)
            } else {
                bind.viewpager.setCurrentItem(currentItem + 1, true)
            }
        }
    }
}
