/*
 * Shows the payment-success page from its own navigation graph, opening the pay-success fragment
 * with the Bundle carried in the intent's "bundle" extra. It reuses PointShopViewModel and
 * ShopDetailUiState, and most lifecycle and state hooks are left empty. Up navigation goes through
 * navController, back pops and then finishes, messages and toasts appear as black toasts, and
 * losing the network opens NetErrorActivity.
 */
package com.daltavia.future.pointsmall.activity

import android.content.Intent
import com.daltavia.component.FosActivity
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallActivityPaysuccessBinding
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

class PointPaySuccessActivity :
    FosActivity<FosFutureMallActivityPaysuccessBinding, ShopDetailUiState, PointShopViewModel>() {

    companion object {
        private const val TAG = "PaySuccessActivity"
    }

    override val vm: PointShopViewModel by viewModel()

    /**
     * Up navigation is handed to navController, and its result is returned in place of the
     * framework's handling of upIntent.
     */
    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    /**
     * The starting intent must carry a Bundle under "bundle". Without it, the !! below throws a
     * NullPointerException whenever this property is read.
     */
    override val navigationModule: IFosNavModule get() {
        return FosCustomTargetWithBundleNavModule(
            R.id.nav_pay_success,
            R.navigation.fos_future_point_mall_nav_pay_success,
            this.intent.getBundleExtra("bundle")!!,
            R.id.fos_metaverse_mall_order_pay_success_fragment
        )
    }

    override fun onUiCreate() {

    }

    override fun onObserverData() {

    }

    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiState(state: ShopDetailUiState) {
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
     * The activity finishes after the pop whatever remains on the back stack, so one back press
     * always closes this screen.
     */
    override fun handleBackPressed() {
        navController.popBackStack()
        finish()
    }

    /**
     * Only a change to no network acts, and each such change starts NetErrorActivity.
     */
    override fun onNetworkChange(networkType: NetworkState) {
        if (networkType.hasNetwork()) {
            return
        }
        startActivity(Intent(this, NetErrorActivity::class.java))
    }

}
