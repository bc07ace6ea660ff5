/*
 * Hosts the mall home screen: a navigation host plus a bottom bar with four tabs (home, classify,
 * shop, order) and a badge count. Tab taps go through switchPage, which navigates and records the
 * tab in MallViewModel.page. The destination lambda in navigationModule then sets bar visibility
 * and the selected tab, and syncs page again. badgeCount drives the badge view once onUiReady
 * observes it; refreshBadge is the public way to set it from a string. Back presses finish from
 * home, send the other tabs to home, and pop anywhere else; losing the network hands off to
 * mallService.intentNetworkError.
 */
package com.daltavia.future.mall.activity

import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.daltavia.component.FosActivity
import com.daltavia.future.mall.R
import com.daltavia.future.mall.constants.MallPage
import com.daltavia.future.mall.databinding.FosFutureMallActivityHomeBinding
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosNavDestModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class MallActivity : FosActivity<FosFutureMallActivityHomeBinding, MallUiState, MallViewModel>() {
    /**
     * Resolved through Koin's viewModel delegate; vm hands this same instance to the FosActivity
     * base class.
     */
    private val mallViewModel: MallViewModel by viewModel()

    override val vm: MallViewModel get() {
        return mallViewModel
    }

    /**
     * The trailing lambda gets the destination just reached and ignores its other two parameters.
     * Bar visibility is decided first, then tab selection, then the page value.
     */
    override val navigationModule: FosNavDestModule = FosNavDestModule(
        R.id.nav_host_container,
        R.navigation.fos_future_mall_nav_home
    ) { _, destination, _ ->
        when (destination.id) {
            // showBottomNav checks navController.currentDestination again, so the bar appears only
            // if that destination is one of the tab pages.
            R.id.nav_mall_home, R.id.nav_mall_classify, R.id.nav_mall_me_order_fragment -> {
                showBottomNav()
            }

            R.id.nav_mall_shop -> {
                // The shop page leaves the bottom navigation as it is
            }

            R.id.fos_metaverse_mall_order_unpaid_detail_fragment -> {
                Log.e(TAG, "getNavigationModule: ")
                hideBottomNav()
            }

            else -> {
                // Any destination not listed above hides the bar.
                hideBottomNav()
            }
        }

        // At most one tab ends up selected; on a non-tab destination, such as the unpaid order
        // detail, all four are cleared.
        bind.fosMetaverseMallHome.isSelected = destination.id == R.id.nav_mall_home
        bind.fosMetaverseMallClassify.isSelected = destination.id == R.id.nav_mall_classify
        bind.fosMetaverseMallShop.isSelected = destination.id == R.id.nav_mall_shop
        bind.fosMetaverseMallOrder.isSelected = destination.id == R.id.nav_mall_me_order_fragment
        // Only the four tab destinations update page; elsewhere page keeps the last tab. For
        // example, after opening a detail page from ORDER, page is still ORDER, so tapping the
        // Order tab returns early in switchPage.
        when (destination.id) {
            R.id.nav_mall_home -> {
                mallViewModel.page.value = MallPage.HOME
            }

            R.id.nav_mall_classify -> {
                mallViewModel.page.value = MallPage.CLASSIFY
            }

            R.id.nav_mall_shop -> {
                mallViewModel.page.value = MallPage.SHOP
            }

            R.id.nav_mall_me_order_fragment -> {
                mallViewModel.page.value = MallPage.ORDER
            }
        }
    }

    override fun onObserverData() {

    }

    /**
     * Every tab tap goes through switchPage, so a tap on the current page does nothing.
     */
    override fun onUiCreate() {
        with(bind) {
            fosMetaverseMallHome.setOnClickListener {
                switchPage(MallPage.HOME)
            }
            fosMetaverseMallClassify.setOnClickListener {
                switchPage(MallPage.CLASSIFY)
            }
            fosMetaverseMallShop.setOnClickListener {
                switchPage(MallPage.SHOP)
            }
            fosMetaverseMallOrder.setOnClickListener {
                switchPage(MallPage.ORDER)
            }
        }
    }

    /**
     * Observing with the activity as owner ties updates to its lifecycle. badgeCount starts with
     * no value, so setBadge first runs when something sets it.
     */
    override fun onUiReady() {
        mallViewModel.badgeCount.observe(this) { count ->
            setBadge(count, bind.tvBadge)
        }
    }

    private fun switchPage(page: MallPage) {
        // page is null until the first tab is set, so the first tap on any tab always navigates.
        if (mallViewModel.page.value == page) {
            return
        }
        when (page) {
            MallPage.HOME -> navController.navigate(R.id.nav_mall_home)
            MallPage.CLASSIFY -> navController.navigate(R.id.nav_mall_classify)
            MallPage.SHOP -> navController.navigate(R.id.fos_metaverse_mall_nav_shop)
            MallPage.ORDER -> navController.navigate(R.id.fos_mall_nav_activity_order)
            else -> {}
        }
        // Setting page right away, before the destination lambda runs, makes a second quick tap on
        // the same tab return early.
        mallViewModel.page.value = page
    }

    /**
     * The text is always written, but the view is visible only for positive counts: 3 shows "3",
     * while 0 or -1 hides it.
     */
    private fun setBadge(count: Int, tvCount: TextView) {
        tvCount.text = count.toString()
        if (count > 0) {
            tvCount.visibility = View.VISIBLE
        } else {
            tvCount.visibility = View.GONE
        }
    }

    /**
     * Calls made while a non-tab page is current leave the bar's visibility unchanged.
     */
    fun showBottomNav() {
        val fosId = navController.currentDestination?.id
        if (fosId == R.id.nav_mall_home || fosId == R.id.nav_mall_classify || fosId == R.id.nav_mall_me_order_fragment || fosId == R.id.nav_mall_shop) {
            bind.fosMallBottomNavigation.visibility = View.VISIBLE
        }
    }

    fun hideBottomNav() {
        bind.fosMallBottomNavigation.visibility = View.GONE
    }

    /**
     * null or "" gives 0 and "5" gives 5. Strings toInt cannot parse, such as "abc", "5.0" or "
     * 5", throw, and the catch sets 0.
     */
    fun refreshBadge(fosCount: String?) {
        if (fosCount.isNullOrEmpty()) {
            mallViewModel.badgeCount.value = 0
        } else {
            try {

                val count = fosCount.toInt()
                mallViewModel.badgeCount.value = count
            } catch (e: Exception) {
                Log.e(TAG, "refreshBadge: ", e)
                mallViewModel.badgeCount.value = 0
            }
        }

    }

    /**
     * Messages and toasts both show as the same black toast.
     */
    override fun showMessage(effect: MessageEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showLoading(effect: LoadingEffect) {

    }

    override fun onUiState(state: MallUiState) {

    }

    override fun onUiPause() {

    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    companion object {
        private const val TAG = "MallActivity"
    }

    override fun onUiDestroy() {

    }

    override fun handleBackPressed() {
        // With no current destination, or one without a label, it first navigates to home. The id
        // read below is then normally home, so the activity finishes.
        if (navController.currentDestination == null || navController.currentDestination!!.label == null) {
            navController.navigate(R.id.nav_mall_home)
        }
        val fosId = navController.currentDestination?.id
        if (fosId == R.id.nav_mall_home) {
            finish()
        } else if (fosId == R.id.nav_mall_classify || fosId == R.id.nav_mall_me_order_fragment || fosId == R.id.nav_mall_shop) {
            navController.navigate(R.id.nav_mall_home)
        } else {
            // Any other page, such as the unpaid order detail, pops one entry.
            navController.popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After super.onDestroy, the keyboard is hidden and the window's soft input is set to stay
        // hidden.
        KeyboardHelper.hideKeyboard(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }


    override fun onNetworkChange(networkType: NetworkState) {
        // Only a loss of network is acted on; regaining it does nothing here.
        if (!networkType.hasNetwork()) {
            FosServiceFactory.instance.mallService.intentNetworkError(this)
        }
    }
}
