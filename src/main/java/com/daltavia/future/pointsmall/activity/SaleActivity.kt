/*
 * Hosts the after-sales flow in its own navigation graph. The launching intent supplies a required
 * "bundle" of arguments and an optional "type" string, and the type picks the graph's start
 * fragment. Both go to the FosActivity base as a navigation module. Back finishes the activity,
 * message and toast effects show as black toasts, and losing the network opens NetErrorActivity.
 */
package com.daltavia.future.pointsmall.activity

import android.content.Intent
import com.daltavia.component.FosActivity
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallActivitySaleBinding
import com.daltavia.future.pointsmall.fragment.me.MeOrderUiState
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 售后服务
 */
class SaleActivity : FosActivity<FosFutureMallActivitySaleBinding, MeOrderUiState, PointMeOrderViewModel>() {

    companion object {
        private const val TAG = "SaleActivity"
    }

    /**
     * Koin's viewModel() delegate creates it lazily for this activity.
     */
    override val vm: PointMeOrderViewModel by viewModel()

    /**
     * Up navigation moves within the graph rather than following upIntent.
     */
    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    override val navigationModule: IFosNavModule get() {
        // Required extra: the !! throws if the intent carries no "bundle".
        val bundle = intent.getBundleExtra("bundle")!!
        val type = intent.getStringExtra("type")
        // The default start fragment, kept when type is absent or is a number other than 0 or 1.
        var startFragmentId: Int = R.id.fos_metaverse_mall_after_sales_application_fragment2
        // "0" starts at the application fragment and "1" at the after-sales fragment. A null type
        // skips both branches, and a non-numeric string makes toInt() throw NumberFormatException.
        when (type?.toInt()) {
            0 -> startFragmentId = R.id.fos_metaverse_mall_after_sales_application_fragment2
            1 -> startFragmentId = R.id.fos_metaverse_mall_after_sales_fragment
        }
        return FosCustomTargetWithBundleNavModule(
            R.id.nav_sale,
            R.navigation.fos_future_point_mall_nav_sale,
            bundle,
            startFragmentId
        )
    }

    override fun onUiReady() {
    }

    override fun onUiCreate() {
    }

    override fun onObserverData() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    /**
     * Back leaves the activity whichever fragment in the graph is showing.
     */
    override fun handleBackPressed() {
        finish()
    }

    override fun onUiState(state: MeOrderUiState) {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
        // Message and toast effects both show their text as a black toast.
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only the loss of network opens the error screen; regaining it is ignored here.
        if (!networkType.hasNetwork()) startActivity(Intent(this, NetErrorActivity::class.java))
    }
}
