/*
 * Shows a screen with a back arrow and a tab bar over a pager of three list pages: follow list,
 * friend list and fans list, each titled from a string resource. onUiCreate connects the tabs to
 * the pager, fills the adapter and opens the page at the index given by the navigation argument
 * type. onUiReady attaches the adapter and hides the host's bottom navigation when the activity
 * implements IDelegateBottomNavigation. onUIShow hides the bottom navigation again, and onUiPause
 * detaches the adapter, pairing with the attach.
 */
package com.daltavia.future.me.fragment.me.follow

import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.adapter.FosPagerAdapter
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavigation
import com.daltavia.future.me.databinding.FosFutureFragmentFollowBinding
import com.daltavia.future.me.fragment.me.follow.fan_list.MeFansListFragment
import com.daltavia.future.me.fragment.me.follow.follow_list.MeFollowListFragment
import com.daltavia.future.me.fragment.me.follow.friend_list.MeFriendListFragment
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.future.resource.R as FutureResource

class FutureFollowFragment: FosDelegateFragment<FosFutureFragmentFollowBinding>() {

    /**
     * Created on first use in onUiCreate from the child fragment manager and this fragment's
     * lifecycle, so the page fragments belong to this fragment; the same instance is later
     * attached and detached.
     */
    private val pageAdapter: FosPagerAdapter by lazy {
        FosPagerAdapter(childFragmentManager, lifecycle)
    }

    /**
     * Parsed from the fragment arguments on first read; if type is missing,
     * FutureFollowFragmentArgs.fromBundle throws.
     */
    private val arg: FutureFollowFragmentArgs by navArgs()

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        val type = arg.type

        bind.ivBack.setOnClickListener { findNavController().navigateUp() }

        // Keeps three pages on each side, so with only three tabs no page is destroyed once
        // created.
        bind.viewpager.offscreenPageLimit = 3
        bind.viewpager.adapter = pageAdapter
        pageAdapter.createTabMediator(bind.tablayout, bind.viewpager)

        val page: MutableList<FosPagerAdapter.Page> = mutableListOf()
        page.add(
            FosPagerAdapter.Page(
                MeFollowListFragment(),
                getString(FutureResource.string.fos_res_me_3)
            )
        )
        page.add(
            FosPagerAdapter.Page(
                MeFriendListFragment(),
                getString(FutureResource.string.fos_res_me_4)
            )
        )
        page.add(
            FosPagerAdapter.Page(
                MeFansListFragment(),
                getString(FutureResource.string.fos_res_me_5)
            )
        )
        // This runs before setCurrentItem so the pages exist to select; the add order fixes the
        // indices, so type 0 opens follows, 1 friends and 2 fans.
        pageAdapter.refresh(page)

        // The navigation argument selects the initial tab
        bind.viewpager.setCurrentItem(type,false)
    }

    override fun onObserver() {

    }

    override fun onUiReady() {
        pageAdapter.attach()
        val host = activity
        // onUIShow repeats this, so the bottom bar stays hidden when the screen comes back; other
        // hosts only log.
        if (host is IDelegateBottomNavigation<*>) {
            host.showBottomNavigation(false)
        } else {
            Log.e(TAG, "onUiCreate: not switch bottomNavigation.")
        }
    }

    override fun onUIShow() {
        val host = activity
        if (host is IDelegateBottomNavigation<*>) {
            host.showBottomNavigation(false)
        } else {
            Log.e(TAG, "onUiCreate: not switch bottomNavigation.")
        }
    }

    override fun onUiPause() {
        pageAdapter.detach()
    }

    override fun onUIHide() {

    }

    override fun onUiDestroy() {

    }

    companion object {
        private const val TAG = "FutureMeFragment"
    }
}
