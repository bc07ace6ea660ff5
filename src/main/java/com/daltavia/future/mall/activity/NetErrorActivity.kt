/*
 * A no-network screen. It closes itself once onNetworkChange reports a connection again. The
 * on-screen back arrow and system back do not finish it; both broadcast the same go-home action.
 * OrderDetailActivity opens this screen when the network drops, so it sits on top of the order
 * screens until the connection returns.
 */
package com.daltavia.future.mall.activity

import android.content.Intent
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.daltavia.component.FosActivity
import com.daltavia.future.mall.databinding.FosFutureMallErrorNetBinding
import com.daltavia.future.mall.fragment.detail.ShopDetailUiState
import com.daltavia.future.mall.fragment.detail.ShopViewModel
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState

class NetErrorActivity : FosActivity<FosFutureMallErrorNetBinding, ShopDetailUiState, ShopViewModel>() {

    companion object {
        private const val TAG = "NetErrorActivity"
    }

    /**
     * The Koin viewModel() delegate supplies the ShopViewModel lazily, on first access.
     */
    override val vm: ShopViewModel by viewModel()

    /**
     * The passed intent is ignored, and up navigation is handed to navController.navigateUp().
     */
    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    override fun onUiCreate() {
        // Back here broadcasts the "com.daltavia.go.home" action instead of finishing. Leaving the
        // screen is left to whatever receives that action.
        bind.ivBack.setOnClickListener {
            sendBroadcast(Intent("com.daltavia.go.home"))
        }
    }

    override fun onUiState(state: ShopDetailUiState) {

    }

    override fun onObserverData() {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
    }

    override fun showToast(effect: ToastEffect) {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun onUiReady() {
    }

    /**
     * System back sends the same broadcast as the ivBack click in onUiCreate, so both back paths
     * behave alike.
     */
    override fun handleBackPressed() {
        sendBroadcast(Intent("com.daltavia.go.home"))
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    /**
     * This screen only reacts to a network becoming available, and then closes. A further loss
     * reported here does nothing.
     */
    override fun onNetworkChange(networkType: NetworkState) {
        if (networkType.hasNetwork()) {
            finish()
        }
    }
}
