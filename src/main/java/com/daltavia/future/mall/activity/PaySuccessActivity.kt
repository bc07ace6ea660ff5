/*
 * Hosts the pay-success navigation graph. It always starts at the pay-success fragment and passes
 * the launching intent's "bundle" extra to it. Back pops the graph and then closes the activity.
 * Messages and toasts from ShopViewModel show as black toasts. A network loss is passed to the
 * mall service's intentNetworkError with this activity, instead of opening NetErrorActivity
 * directly.
 */
package com.daltavia.future.mall.activity

import android.content.Intent
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.daltavia.component.FosActivity
import com.daltavia.future.mall.R
import com.daltavia.future.mall.databinding.FosFutureMallActivityPaysuccessBinding
import com.daltavia.future.mall.fragment.detail.ShopDetailUiState
import com.daltavia.future.mall.fragment.detail.ShopViewModel
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory

class PaySuccessActivity : FosActivity<FosFutureMallActivityPaysuccessBinding, ShopDetailUiState, ShopViewModel>() {

    companion object {
        private const val TAG = "PaySuccessActivity"
    }

    override val vm: ShopViewModel by viewModel()

    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    override fun onUiCreate() {

    }

    /**
     * The getter rebuilds the module on every read. A missing "bundle" extra makes the !! throw a
     * NullPointerException.
     */
    override val navigationModule: IFosNavModule get() {

        val bundle = intent.getBundleExtra("bundle")!!

        // The start destination is fixed, so unlike the order-detail screen, nothing in the bundle
        // affects where the graph begins.
        return FosCustomTargetWithBundleNavModule(
            R.id.nav_pay_success,
            R.navigation.fos_future_mall_nav_pay_success,
            bundle,
            R.id.fos_mall_order_pay_success_fragment
        )
    }


    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiState(state: ShopDetailUiState) {
    }

    override fun onObserverData() {
    }

    /**
     * finish() runs whether or not popBackStack() found anything to pop, so back always leaves
     * this activity.
     */
    override fun handleBackPressed() {

        navController.popBackStack()
        finish()

    }

    /**
     * Messages and toasts are shown the same way, as a black toast of the effect's string.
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
     * A reported network that is present is ignored. Only a loss reaches the mall service's error
     * handling.
     */
    override fun onNetworkChange(networkType: NetworkState) {
        if (networkType.hasNetwork()) {
            return
        }

        FosServiceFactory.getInstance().getMallService().intentNetworkError(this)
    }
}
