/*
 * Hosts the point mall's navigation graph under a four-tab bottom bar (home, classify, shop,
 * order) and keeps the bar's visibility, the highlighted tab and vm.page in step with the
 * destination reached. Tab clicks go through switchPage, which navigates and records the page. The
 * destination lambda in navigationModule then sets selection and page again from the destination
 * actually reached. refreshBadge writes parsed counts into vm.badgeCount, which onObserverData
 * watches to drive the badge view. Back returns the other tabs to home and finishes only from
 * home, and losing the network opens NetErrorActivity.
 */
package com.daltavia.future.pointsmall.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.navigation.NavDestination
import com.daltavia.component.FosActivity
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFuturePointMallActivityHomeBinding
import com.daltavia.future.pointsmall.constants.MallPage
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosNavDestModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class PointMallActivity : FosActivity<FosFuturePointMallActivityHomeBinding, MallUiState, MallViewModel>() {

    companion object {
        private const val TAG = "MallActivity"
    }

    override val vm: MallViewModel by viewModel()

    /**
     * Each read of this property builds a new module. Its lambda maps a destination id to
     * bottom-bar visibility, tab selection and vm.page.
     */
    override val navigationModule: FosNavDestModule get() {
        return FosNavDestModule(
            R.id.nav_host_container,
            R.navigation.fos_future_point_mall_nav_home,
        ) { _, destination: NavDestination, _: Bundle? ->

            Log.i(TAG, "getNavigationModule: $destination")
            Log.i(TAG, "activity: $this")

            // This first when only decides bar visibility. Unknown destinations return early, so
            // the tab highlight and vm.page stay as they were. The unpaid-detail destination hides
            // the bar but falls through: all four tabs are deselected and vm.page is left
            // unchanged.
            when (destination.id) {
                R.id.nav_mall_home,
                R.id.nav_mall_classify,
                R.id.nav_mall_me_order_fragment -> {
                    // showBottomNav checks navController.currentDestination rather than the
                    // destination passed in, so the bar appears only if the controller already
                    // reports a tab page.
                    showBottomNav()
                }

                R.id.nav_mall_shop -> {
                    showBottomNav()
                }

                R.id.fos_metaverse_mall_order_unpaid_detail_fragment -> {
                    Log.e(TAG, "getNavigationModule: ")
                    hideBottomNav()
                }

                else -> {
                    // Pages outside the bottom tabs leave tab selection and page state untouched
                    hideBottomNav()
                    return@FosNavDestModule
                }
            }

            // For a tab destination exactly one of the four tabs ends up selected. For the
            // unpaid-detail destination none is selected.
            bind.fosMetaverseMallHome.isSelected = destination.id == R.id.nav_mall_home
            bind.fosMetaverseMallClassify.isSelected = destination.id == R.id.nav_mall_classify
            bind.fosMetaverseMallShop.isSelected = destination.id == R.id.nav_mall_shop
            bind.fosMetaverseMallOrder.isSelected =
                destination.id == R.id.nav_mall_me_order_fragment

            // Recording the reached page keeps switchPage's early return accurate when the user
            // arrives by back press or another route rather than by a tab click.
            when (destination.id) {
                R.id.nav_mall_home -> {
                    vm.page.value = MallPage.HOME
                }

                R.id.nav_mall_classify -> {
                    vm.page.value = MallPage.CLASSIFY
                }

                R.id.nav_mall_shop -> {
                    vm.page.value = MallPage.SHOP
                }

                R.id.nav_mall_me_order_fragment -> {
                    vm.page.value = MallPage.ORDER
                }
            }
        }
    }

    override fun onUiCreate() {
        bind.fosMetaverseMallHome.setOnClickListener {
            switchPage(MallPage.HOME)
        }

        bind.fosMetaverseMallClassify.setOnClickListener {
            switchPage(MallPage.CLASSIFY)
        }

        bind.fosMetaverseMallShop.setOnClickListener {
            switchPage(MallPage.SHOP)
        }

        bind.fosMetaverseMallOrder.setOnClickListener {
            switchPage(MallPage.ORDER)
        }
    }

    override fun onObserverData() {
        vm.badgeCount.observe(this) {
            setBadge(it, bind.tvBadge)
        }
    }

    private fun switchPage(page: MallPage) {
        // Tapping the tab that is already current does nothing, so it never stacks a second copy
        // of the same page.
        if (vm.page.value == page) return
        when (page) {
            MallPage.HOME -> navController.navigate(R.id.nav_mall_home)
            MallPage.CLASSIFY -> navController.navigate(R.id.nav_mall_classify)
            // Shop and order navigate to ids that differ from the ids the destination lambda
            // matches for these tabs (nav_mall_shop, nav_mall_me_order_fragment). The highlight
            // follows the destination that is reached.
            MallPage.SHOP -> navController.navigate(R.id.fos_metaverse_mall_nav_shop)
            MallPage.ORDER -> navController.navigate(R.id.fos_metaverse_mall_nav_activity_order)
            else -> {}
        }
        // vm.page is set here straight away, and the destination lambda may set it again.
        vm.page.value = page
    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiState(state: MallUiState) {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    /**
     * Set badge for tab view.
     */
    private fun setBadge(count: Int, tvCount: TextView) {
        // The text is always updated, but a count of 0 or below hides the view. For example, -3
        // sets the text "-3" and the view is gone.
        tvCount.text = count.toString()
        if (count > 0) {
            tvCount.visibility = View.VISIBLE
        } else {
            tvCount.visibility = View.GONE
        }
    }


    fun showBottomNav() {
        when (navController.currentDestination?.id) {
            // For any other current destination the bar's visibility is left unchanged.
            R.id.nav_mall_home, R.id.nav_mall_classify, R.id.nav_mall_me_order_fragment, R.id.nav_mall_shop -> {
                bind.fosMallBottomNavigation.visibility = View.VISIBLE
            }
        }
    }


    fun hideBottomNav() {
        bind.fosMallBottomNavigation.visibility = View.GONE
    }


    /**
     * Refresh badge.
     */
    fun refreshBadge(count: String?) {
        // Null or "" gives 0 and "12" gives 12. Input such as "abc", "1.5", " 3" or "99999999999"
        // makes parseInt throw, which is logged and gives 0.
        if (count.isNullOrEmpty()) {
            vm.badgeCount.value = 0;
        } else {
            try {
                val badgeCount = Integer.parseInt(count)
                vm.badgeCount.value = badgeCount;
            } catch (e: Exception) {
                Log.e(TAG, "refreshBadge: ", e)
                vm.badgeCount.value = 0;
            }
        }
    }


    override fun handleBackPressed() {
        // With no current destination, or one without a label, the activity first navigates to
        // home. The when below then reads the current destination again.
        if (navController.currentDestination == null || navController.currentDestination?.label == null) {
            navController.navigate(R.id.nav_mall_home)
        }
        when (navController.currentDestination?.id) {
            R.id.nav_mall_home -> {
                finish()
            }

            // The other tabs go to home instead of popping, so back from any tab lands on home
            // before it can finish.
            R.id.nav_mall_classify, R.id.nav_mall_me_order_fragment, R.id.nav_mall_shop -> {
                navController.navigate(R.id.nav_mall_home)
            }

            else -> {
                // Any page outside the tabs pops one back-stack entry.
                navController.popBackStack()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden and the window set to keep soft input hidden after
        // super.onDestroy has run.
        KeyboardHelper.hideKeyboard(this)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only a change to no network acts. Each such change starts NetErrorActivity.
        if (networkType.hasNetwork()) {
            return
        }
        startActivity(Intent(this, NetErrorActivity::class.java))
    }
}
