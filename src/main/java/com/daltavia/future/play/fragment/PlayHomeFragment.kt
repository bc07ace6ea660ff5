/*
 * Hosts a three-tab screen whose tab bar drives a child navigation host, with a no-network
 * placeholder used only for the first tab. A tab click, or the start tab read in onUiReady, goes
 * through switchTab, which checks the network for tab 0 and then emits the index into the shared
 * view model's tabIndex. The collector in onObserverData then syncs the tab bar and moves the
 * child host to the matching page. currentPosition keeps the last chosen tab for back handling and
 * network callbacks. The network listener is added in onUiCreate and removed in onUiDestroy.
 */
package com.daltavia.future.play.fragment

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.daltavia.component.FosFragment
import com.daltavia.future.play.FuturePlayService
import com.daltavia.future.play.R
import com.daltavia.future.play.activity.PlayHomeViewModel
import com.daltavia.future.play.activity.search.SearchActivity
import com.daltavia.future.play.databinding.FosFuturePlayFragmentHomeBinding
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.extend.scopeRepeatCollect
import com.daltavia.kit.component.navigation.module.FosCustomTargetNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.receiver.network.OnNetworkListener
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

class PlayHomeFragment : FosFragment<FosFuturePlayFragmentHomeBinding, HomeUiState, PlayHomeViewModel>(),
        OnNetworkListener {
    companion object {
        private const val TAG = "PlayHomeFragment"
        /**
         * Held in the companion, so every instance of this fragment shares it and it keeps its
         * value after the view is gone; it is null until a tab is first switched.
         */
        var currentPosition: Int? = null
    }

    private val futurePlayService: FuturePlayService by KoinJavaComponent.inject(FuturePlayService::class.java)
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so startTab and tabIndex
     * are the same objects other fragments of that activity use.
     */
    override val vm: PlayHomeViewModel by sharedViewModel()

    private val tabSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                currentPosition = it.position
                // The non-null assertion cannot fail because the value was assigned on the line
                // above.
                switchTab(currentPosition!!)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onObserverData() {
        scopeRepeatCollect(Lifecycle.State.STARTED, vm.tabIndex) {
            // An emitted -1 is skipped, leaving both the tab bar and the child page unchanged.
            if (it == -1) return@scopeRepeatCollect
            if (bind.tabHome.selectedTabPosition != it) {
                // The listener is detached while the tab is selected in code, so the selection
                // does not call switchTab and emit the same index a second time.
                bind.tabHome.removeOnTabSelectedListener(tabSelectListener)
                bind.tabHome.selectTab(bind.tabHome.getTabAt(it))
                bind.tabHome.addOnTabSelectedListener(tabSelectListener)
            }
            // Index 0 maps to RecommendFragment and 1 to UserAppFragment; every other value, for
            // example 2 or 5, maps to MyDownloadFragment.
            val currentId = when (it) {
                0 -> R.id.RecommendFragment
                1 -> R.id.UserAppFragment
                else -> R.id.MyDownloadFragment
            }
            // Navigating only when the page differs avoids pushing a second copy of the same page
            // onto the child back stack.
            if (childNavControl.currentDestination?.id != currentId) {
                childNavControl.navigate(currentId)
            }
        }
    }

    override fun onUiCreate() {
        FosServiceFactory.getInstance().receiver.addNetworkListener(this)
        bind.ivBack.setOnClickListener { handleBackPress() }
        bind.ivSearch.setOnClickListener {
            // Search opens only when the service reports a network; otherwise a blue toast shows
            // the network status text and no activity is started.
            futurePlayService.checkNetwork(
                hasNetworkCall = {
                    startActivity(
                        Intent(
                            requireContext(),
                            SearchActivity::class.java
                        )
                    )
                },
                noNetworkCall = {
                    FosToast.showBlue(
                        getString(com.daltavia.future.resource.R.string.fos_res_home_net_status)
                    )
                }
            )
        }
        // Set up TabLayout
        bind.tabHome.removeAllTabs()
        // Tabs are added in the order that gives positions 0, 1 and 2, which both destination
        // mappings in this class depend on.
        bind.tabHome.addTab(bind.tabHome.newTab().setText(getString(com.daltavia.future.resource.R.string.fos_res_play_home_1)))
        bind.tabHome.addTab(bind.tabHome.newTab().setText(getString(com.daltavia.future.resource.R.string.fos_res_play_home_2)))
        bind.tabHome.addTab(bind.tabHome.newTab().setText(getString(com.daltavia.future.resource.R.string.fos_res_play_home_3)))

        // Set tab selection listener
        bind.tabHome.addOnTabSelectedListener(tabSelectListener)
    }

    override fun onUiReady() {
        // A null start tab falls back to tab 0.
        val tabIndex = vm.startTab.value
        switchTab(tabIndex ?: 0)
    }

    /**
     * Only tab 0 is gated on the network; any other position hides the placeholder and shows the
     * child host straight away.
     */
    private fun switchTab(position: Int) {
        currentPosition = position
        if (position == 0) {
            // Without a network the index is not emitted, so the child page is not switched;
            // INVISIBLE keeps the host laid out under the placeholder.
            futurePlayService.checkNetwork(
                hasNetworkCall = {
                    bind.consNoNet.visibility = View.GONE
                    bind.navPlaySubPage.visibility = View.VISIBLE
                    viewLifecycleOwner.lifecycleScope.launch {
                        vm.tabIndex.emit(position)
                    }
                },
                noNetworkCall = {
                    bind.consNoNet.visibility = View.VISIBLE
                    bind.navPlaySubPage.visibility = View.INVISIBLE
                    val animationSet = AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.fos_future_set_loading
                    )
                    animationSet.interpolator = LinearInterpolator()
                    bind.fosMetaverseIvNetworkErrorLoading.startAnimation(animationSet)
                }
            )
        } else {
            // Launched in the view lifecycle scope, so the emit is cancelled if the view is
            // destroyed before it runs.
            viewLifecycleOwner.lifecycleScope.launch {
                bind.consNoNet.visibility = View.GONE
                bind.navPlaySubPage.visibility = View.VISIBLE
                vm.tabIndex.emit(position)
            }
        }
    }

    /**
     * Pops the child stack until the root of the current tab is reached, then finishes the
     * activity. It always returns false.
     */
    override fun handleBackPress(): Boolean {
        // Falls back to startTab when no tab has been switched yet; if both are null no branch
        // matches and the activity finishes. Example: on tab 1 with a page above UserAppFragment,
        // back goes up one step, and at UserAppFragment it finishes.
        val tabIndex = currentPosition ?: vm.startTab.value
        val currentId = childNavControl.currentDestination?.id
        if (tabIndex == 0 && currentId != R.id.RecommendFragment) {
            childNavControl.navigateUp()
            return false
        } else if (tabIndex == 1 && currentId != R.id.UserAppFragment) {
            childNavControl.navigateUp()
            return false
        } else if (tabIndex == 2 && currentId != R.id.MyDownloadFragment) {
            childNavControl.navigateUp()
            return false
        }
        requireActivity().finish()
        return false
    }


    override fun onUiPause() {
    }

    override fun getNavigationModule(): IFosNavModule {
        // Picks the child host's start page: 1 gives UserAppFragment, 2 gives MyDownloadFragment,
        // and null or any other value gives RecommendFragment, so a value of 5 starts on
        // RecommendFragment here while the collector maps 5 to MyDownloadFragment.
        val index = vm.startTab.value
        return FosCustomTargetNavModule(
            R.id.nav_play_sub_page, R.navigation.fos_future_play_nav, when (index) {
                1 -> R.id.UserAppFragment
                2 -> R.id.MyDownloadFragment
                else -> R.id.RecommendFragment
            }
        )
    }

    override fun onUiState(state: HomeUiState) {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiDestroy() {
        // Removes the listener added in onUiCreate so network changes stop reaching this fragment
        // after teardown.
        FosServiceFactory.getInstance().receiver.removeNetworkListener(this)
    }

    /**
     * Regaining the network on tab 0 while the no-network view shows runs switchTab again, which
     * hides it.
     */
    override fun onNetworkChange(networkType: NetworkState) {
        if (currentPosition != null && networkType.hasNetwork()) {
            if (currentPosition == 0) {
                if (bind.consNoNet.visibility == View.VISIBLE) {
                    bind.fosMetaverseIvNetworkErrorLoading.clearAnimation()
                    switchTab(0)
                }
                // On tab 0 with a network, returning here skips the no-network branch below; if
                // the placeholder is already hidden, nothing changes.
                return
            }
        }
        // Losing the network acts on tab 0 only; pages shown on tabs 1 and 2 stay visible.
        if (currentPosition != null && !networkType.hasNetwork()) {
            if (currentPosition == 0) {
                bind.consNoNet.visibility = View.VISIBLE
                bind.navPlaySubPage.visibility = View.INVISIBLE
                val animationSet = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.fos_future_set_loading
                )
                // Sets up the same placeholder and loading animation as the no-network branch of
                // switchTab, but without touching tabIndex.
                animationSet.interpolator = LinearInterpolator()
                bind.fosMetaverseIvNetworkErrorLoading.startAnimation(animationSet)
            }
        }
    }
}
