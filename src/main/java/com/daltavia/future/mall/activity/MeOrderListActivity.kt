/*
 * Hosts the order-list navigation graph in its own activity. A flag in the service store's mall
 * section is set to true in onUiCreate and back to false in onUiDestroy. Up navigation and back
 * presses both go through the nav controller, and back finishes the activity once the back stack
 * is small. Messages and toasts show as black toasts, and losing the network hands off to
 * mallService.intentNetworkError.
 */
package com.daltavia.future.mall.activity

import android.content.Intent
import com.daltavia.component.FosActivity
import com.daltavia.future.mall.R
import com.daltavia.future.mall.databinding.FosFutureMallActivityOrderListBinding
import com.daltavia.future.mall.fragment.me.MeOrderUiState
import com.daltavia.future.mall.fragment.me.MeOrderViewModel
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeOrderListActivity :
    FosActivity<FosFutureMallActivityOrderListBinding, MeOrderUiState, MeOrderViewModel>() {
    /**
     * Resolved through Koin and exposed to the base class via vm.
     */
    private val meOrderViewModel: MeOrderViewModel by viewModel()

    override val vm: MeOrderViewModel get() {
        return meOrderViewModel
    }

    override fun navigateUpTo(upIntent: Intent): Boolean {
        // The given intent is ignored; up goes through the nav controller, which returns false
        // when there is nothing to go up to.
        return navController.navigateUp()
    }

    /**
     * Binds the container R.id.nav_order to the order navigation graph.
     */
    override val navigationModule: IFosNavModule = FosNavModule(
        R.id.nav_order,
        R.navigation.fos_future_mall_nav_activity_order
    )

    override fun onUiCreate() {
        // Paired with the reset in onUiDestroy, so the flag is true only between this activity's
        // create and destroy callbacks.
        FosServiceFactory.instance.store.mall.setInitOrderList(true)
    }

    override fun onUiReady() {
    }

    override fun onUiState(state: MeOrderUiState) {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {
        FosServiceFactory.instance.store.mall.setInitOrderList(false)
    }

    override fun handleBackPressed() {
        // currentBackStack counts every entry the nav controller holds, graph entries included. A
        // size of 4 or less finishes the activity; at 5 a single entry is popped.
        val size: Int = navController.currentBackStack.value.size
        if (size <= 4) {
            finish()
        } else {
            navController.popBackStack()
        }
    }

    override fun onObserverData() {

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

    override fun onNetworkChange(networkType: NetworkState) {
        // Same handling as in MallActivity: only a loss of network triggers the error screen call.
        if (!networkType.hasNetwork()) {
            FosServiceFactory.instance.mallService.intentNetworkError(this)
        }
    }

    companion object {
        private const val TAG = "MeOrderListActivity"
    }
}
