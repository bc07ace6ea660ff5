/*
 * Hosts the sure-order navigation graph, always starting at mall_sure_order_fragment and passing
 * the caller's "bundle" extra through unchanged as that destination's arguments. It uses the same
 * ShopViewModel and ShopDetailUiState types as ProductDetailActivity, though Koin gives each
 * activity its own instance. Back presses finish the activity, and message and toast effects show
 * a black toast. Network loss defers to mallService.intentNetworkError.
 */
package com.daltavia.future.mall.activity

import android.content.Intent

import com.daltavia.component.FosActivity
import com.daltavia.future.mall.R
import com.daltavia.future.mall.databinding.FosFutureMallActivitySureoderBinding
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

import org.koin.androidx.viewmodel.ext.android.viewModel

class SureOrderActivity : FosActivity<FosFutureMallActivitySureoderBinding,ShopDetailUiState,ShopViewModel>() {
    companion object {
        private const val TAG = "SureOrderActivity"
    }
    override val vm: ShopViewModel by viewModel()

    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    override val navigationModule: IFosNavModule get() {
        // The !! throws NullPointerException when the launching intent lacks a "bundle" extra, so
        // callers must always provide one.
        val args = intent.getBundleExtra("bundle")!!
        return FosCustomTargetWithBundleNavModule(R.id.nav_sure_order,R.navigation.fos_future_mall_nav_sure_order,args,R.id.mall_sure_order_fragment)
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

    /**
     * Closes the whole activity instead of popping the nav stack, even if the user has moved past
     * the first destination.
     */
    override fun handleBackPressed() {
        finish()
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

    override fun onUiState(state: ShopDetailUiState) {

    }
    override fun onNetworkChange(networkType: NetworkState) {
        // Nothing happens when the network comes back; only a lost connection opens the error
        // screen.
        if (networkType.hasNetwork()) {

        } else {
            //单独显示没有网络
            FosServiceFactory.getInstance().mallService.intentNetworkError(this)
        }
    }

}
