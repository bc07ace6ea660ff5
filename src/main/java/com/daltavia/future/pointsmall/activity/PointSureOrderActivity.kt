/*
 * Hosts the order-confirmation screen inside a navigation graph, fed by the arguments that the
 * launching intent carries under "bundle". The FosActivity base is given a navigation module
 * naming the graph, its host, those arguments and the start fragment. Up and back navigation are
 * kept in this activity, message and toast effects appear as black toasts, and losing the network
 * opens NetErrorActivity.
 */
package com.daltavia.future.pointsmall.activity

import android.content.Intent
import com.daltavia.component.FosActivity
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallActivitySureoderBinding
import com.daltavia.future.pointsmall.fragment.detail.PointShopViewModel
import com.daltavia.future.pointsmall.fragment.detail.ShopDetailUiState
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
 * 确定下单
 */
class PointSureOrderActivity : FosActivity<FosFutureMallActivitySureoderBinding, ShopDetailUiState, PointShopViewModel>() {

    companion object {
        private const val TAG = "SureOrderActivity"
    }

    /**
     * Koin's viewModel() delegate resolves the view model lazily, on first access, and scopes it
     * to this activity.
     */
    override val vm: PointShopViewModel by viewModel()

    /**
     * Ignores upIntent and moves up within the navigation graph instead.
     */
    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    /**
     * The getter builds a new module on each read, and the !! throws if the launching intent has
     * no "bundle" extra.
     */
    override val navigationModule: IFosNavModule get() {
        return FosCustomTargetWithBundleNavModule(
            R.id.nav_sure_order,
            R.navigation.fos_future_point_mall_nav_sure_order,
            intent.getBundleExtra("bundle")!!,
            R.id.mall_sure_order_fragment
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
     * Back closes the whole activity at once, whichever fragment is on top of the graph's back
     * stack.
     */
    override fun handleBackPressed() {
        finish()
    }

    override fun onUiState(state: ShopDetailUiState) {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
        // Messages and toasts look the same here: both show the effect's text as a black toast.
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only the loss of network is handled; a later callback reporting the network back does
        // nothing here.
        if (!networkType.hasNetwork()) startActivity(Intent(this, NetErrorActivity::class.java))
    }
}
