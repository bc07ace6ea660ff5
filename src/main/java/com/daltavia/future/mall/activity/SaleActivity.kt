/*
 * Opens an after-sales flow in its own navigation graph. It picks the start destination from a
 * "type" string extra and forwards the caller's "bundle" extra unchanged as the destination
 * arguments. Back presses finish the activity outright, and up navigation goes through the nav
 * controller. Message and toast effects show a black toast, and network loss defers to
 * mallService.intentNetworkError.
 */
package com.daltavia.future.mall.activity

import android.content.Intent

import com.daltavia.component.FosActivity
import com.daltavia.future.mall.R
import com.daltavia.future.mall.databinding.FosFutureMallActivitySaleBinding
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
import com.daltavia.service.FosServiceFactory

import org.koin.androidx.viewmodel.ext.android.viewModel

class SaleActivity : FosActivity<FosFutureMallActivitySaleBinding,MeOrderUiState,MeOrderViewModel>() {
    companion object {
        private const val TAG = "SaleActivity"
    }
    override val vm: MeOrderViewModel by viewModel()

    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    override val navigationModule: IFosNavModule get() {
        // The !! throws NullPointerException when the launching intent has no "bundle" extra, so
        // every caller must supply one.
        val args = intent.getBundleExtra("bundle")!!
        // A type that is not a number makes parseInt throw NumberFormatException. A missing type
        // gives null and keeps the default destination.
        var type = intent.getStringExtra("type")?.let { Integer.parseInt(it) }
        var layout = R.id.fos_mall_after_sales_application_fragment2
        // Example: "1" selects fos_mall_after_sales_fragment. "0", a missing type, or any other
        // number such as "5" leaves fos_mall_after_sales_application_fragment2.
        when (type) {
            0 -> {
                layout = R.id.fos_mall_after_sales_application_fragment2
            }
            1 -> {
                layout = R.id.fos_mall_after_sales_fragment
            }
        }

        return FosCustomTargetWithBundleNavModule(R.id.nav_sale,R.navigation.fos_future_mall_nav_sale,args,layout)
    }

    override fun onUiCreate() {

    }

    override fun onUiReady() {

    }

    override fun onObserverData() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    override fun showMessage(effect: MessageEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showLoading(effect: LoadingEffect) {

    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onUiState(state: MeOrderUiState) {

    }
    /**
     * Finishes no matter how deep the nav stack is, so back never steps between destinations
     * inside this graph.
     */
    override fun handleBackPressed() {
        finish()
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only loss of connection triggers the error screen. Regaining it has no effect.
        if (networkType.hasNetwork()) {

        } else {
            //单独显示没有网络
            FosServiceFactory.getInstance().mallService.intentNetworkError(this)
        }
    }

}
