/*
 * Shows a network error screen, backed by the shop detail view model, which this screen does not
 * use for anything. Both the back icon and system back send a broadcast with the action
 * com.daltavia.go.home instead of finishing. The activity finishes itself as soon as a network
 * change reports connectivity again.
 */
package com.daltavia.future.pointsmall.activity

import android.content.Intent
import com.daltavia.component.FosActivity
import com.daltavia.future.pointmall.databinding.FosFutureMallErrorNetBinding
import com.daltavia.future.pointsmall.fragment.detail.PointShopViewModel
import com.daltavia.future.pointsmall.fragment.detail.ShopDetailUiState
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import org.koin.androidx.viewmodel.ext.android.viewModel

class NetErrorActivity : FosActivity<FosFutureMallErrorNetBinding, ShopDetailUiState, PointShopViewModel>() {

    override val vm: PointShopViewModel by viewModel()

    override fun onUiState(state: ShopDetailUiState) {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
    }

    override fun showToast(effect: ToastEffect) {
    }

    override fun onObserverData() {
    }

    override fun onUiCreate() {
        // The broadcast carries only its action and no extras or target component.
        bind.ivBack.setOnClickListener {
            sendBroadcast(Intent("com.daltavia.go.home"))
        }
    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun handleBackPressed() {
        // Replaces the default back handling, so back never finishes this activity directly.
        sendBroadcast(Intent("com.daltavia.go.home"))
    }

    override fun navigateUpTo(upIntent: Intent): Boolean {

        return navController.navigateUp()

    }

    override fun onNetworkChange(networkType : NetworkState) {
        // Any callback that reports a connection closes this screen and uncovers the activity
        // beneath it, such as OrderDetailActivity.
        if (networkType.hasNetwork()) finish()
    }

    companion object{
        private const val TAG = "NetErrorActivity"
    }
}
