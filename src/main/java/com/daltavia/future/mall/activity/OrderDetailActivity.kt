/*
 * Hosts the order-detail navigation graph. The start fragment is chosen from the "orderStatus"
 * string inside the launching intent's "bundle" extra, and that bundle is passed on with the
 * graph. Back on any of the three start fragments finishes the activity, while deeper destinations
 * pop the back stack. Messages and toasts from MeOrderViewModel both show as black toasts, and a
 * network loss opens NetErrorActivity on top.
 */
package com.daltavia.future.mall.activity

import android.content.Intent
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.daltavia.component.FosActivity
import com.daltavia.future.mall.R
import com.daltavia.future.mall.databinding.FosFutureMallActivityOrderDetailBinding
import com.daltavia.future.mall.fragment.me.MeOrderUiState
import com.daltavia.future.mall.fragment.me.MeOrderViewModel
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog

class OrderDetailActivity : FosActivity<FosFutureMallActivityOrderDetailBinding, MeOrderUiState, MeOrderViewModel>() {

    companion object {
        private const val TAG = "OrderDetailActivity"
    }

    override val vm: MeOrderViewModel by viewModel()

    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    override fun onUiCreate() {

    }

    /**
     * The getter rebuilds the module on every read. The activity must be started with a "bundle"
     * extra, or the !! throws a NullPointerException.
     */
    override val navigationModule: IFosNavModule get() {

        val bundle = intent.getBundleExtra("bundle")!!
        val state = bundle.getString("orderStatus")
        FosLog.e("state = $state")
        // start destination depends on the order status
        val startDest = when (state?.toInt()) {
            1 -> {
                R.id.fos_metaverse_mall_order_unpaid_detail_fragment
            }

            // Statuses 2, 3, 6 and 7 share the general order-detail fragment.
            2, 3, 6, 7 -> {
                R.id.fos_metaverse_mall_order_detail_fragment_order
            }

            4, 5 -> {
                R.id.fos_mall_order_detail_finish_fragment

            }

            else -> {
                // Unknown values are only logged, for example "9" or a missing status. The screen
                // then falls back to the same fragment as statuses 2, 3, 6 and 7.
                FosLog.e(TAG, "未知状态 $state")
                R.id.fos_metaverse_mall_order_detail_fragment_order
            }
        }

        // The whole intent bundle is handed on, so the chosen start fragment receives the same
        // extras the activity got.
        return FosCustomTargetWithBundleNavModule(
            R.id.nav_order_detail,
            R.navigation.fos_future_mall_nav_activity_order,
            bundle,
            startDest
        )
    }


    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiState(state: MeOrderUiState) {
    }

    override fun onObserverData() {
    }

    override fun handleBackPressed() {
        // Because let follows ?.id without a safe call, it also runs when there is no current
        // destination. The id is then null, which falls to the else branch.
        navController.currentDestination?.id.let {
            when (it) {
                // Both of these fragments can be the graph's start, so back from either leaves the
                // activity.
                R.id.fos_metaverse_mall_order_detail_fragment_order,
                R.id.fos_metaverse_mall_order_unpaid_detail_fragment -> {
                    finish()
                }


                R.id.fos_mall_order_detail_finish_fragment -> {
                    finish()
                }

                else -> {
                    // Any deeper destination returns to the previous fragment instead of closing
                    // the activity.
                    navController.popBackStack()
                }


            }
        }
    }

    /**
     * Messages and toasts are rendered identically, as a black toast of the effect's string.
     */
    override fun showMessage(effect: MessageEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {

        FosToast.showBlack(this, effect.getString())

    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    /**
     * Only a loss of network acts here. Each loss report starts another NetErrorActivity, which
     * closes itself once the network is back.
     */
    override fun onNetworkChange(networkType: NetworkState) {
        if (networkType.hasNetwork()) {
            return
        }

        startActivity(Intent(this, NetErrorActivity::class.java))
    }
}
