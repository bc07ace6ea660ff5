/*
 * Hosts the points mall order list navigation graph, using the order view model supplied by Koin.
 * While the activity exists, it sets the shared store flag initOrderList to true, and it clears
 * the flag on destroy. Back presses finish the activity when the back stack is shallow and pop one
 * fragment otherwise. Losing the network hands control to the mall service's network error
 * handling.
 */
package com.daltavia.future.pointsmall.activity

import android.content.Intent
import com.daltavia.component.FosActivity
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallActivityOrderListBinding
import com.daltavia.future.pointsmall.fragment.me.MeOrderUiState
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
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
    FosActivity<FosFutureMallActivityOrderListBinding, MeOrderUiState, PointMeOrderViewModel>() {

    override val vm: PointMeOrderViewModel by viewModel()

    override fun onUiState(state: MeOrderUiState) {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())

    }

    override fun onObserverData() {
    }

    override fun onUiCreate() {
        // Set when the UI is created and reset in onUiDestroy, so the store flag tracks this
        // activity's lifetime.
        FosServiceFactory.getInstance().getStore().pointMall.initOrderList = true

    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
        FosServiceFactory.getInstance().getStore().pointMall.initOrderList = false
    }

    override fun handleBackPressed() {
        // A back stack of four or fewer entries finishes the activity. With five or more entries,
        // one fragment is popped, so deeper screens return to the one before them.
        if (navController.currentBackStack.value.size <= 4) {
            finish()
        } else {
            navController.popBackStack()
        }
    }

    /**
     * Each read builds a new module that targets nav_order inside the order navigation graph.
     */
    override val navigationModule: IFosNavModule get() {
        return FosNavModule(
            R.id.nav_order,
            R.navigation.fos_future_point_mall_nav_activity_order
        )
    }

    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    override fun onNetworkChange(networkType: NetworkState) {
        if (networkType.hasNetwork()) return
        // Returns early while a network is available, so only a lost connection reaches the mall
        // service, with this activity passed as context.
        FosServiceFactory.getInstance().getMallService().intentNetworkError(this);

    }

    companion object {
        private const val TAG = "MeOrderListActivity"
    }
}
