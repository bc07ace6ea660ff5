/*
 * Hosts the settings navigation graph and hands every network-delegate method it overrides to one
 * DelegateNetworkImpl it owns. onDelegate registers the activity itself with that delegate, so
 * connectivity changes come back to onNetworkChange. That method calls the future service's
 * intentNetworkError whenever no network is reported. Back presses finish the activity at
 * settingFragment and otherwise pop one nav step. Message effects appear as black toasts, while
 * the other state and effect hooks do nothing.
 */
package com.daltavia.future.me.activity.setting

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.daltavia.future.me.R
import com.daltavia.future.me.databinding.FosFutureMeSettingBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory
import com.welvonia.fosmetaverse.camerakit.FosScanManager

import org.koin.androidx.viewmodel.ext.android.viewModel

class FosSettingActivity : FosDelegateFlowActivity<FosFutureMeSettingBinding,
        SettingUiState, SettingFlowViewModel>(), IDelegateNetwork,
    IDelegateNetworkListener {

    /**
     * One instance is shared by all the overrides below, so adding, checking and removing
     * listeners all act on the same object.
     */
    private val delegateNetwork = DelegateNetworkImpl()

    override val vm: SettingFlowViewModel by viewModel()

    override fun createFosNavModule(): IFosNavModule {
        return FosNavModule(R.id.nav_home_fragment, R.navigation.fos_future_nav_setting)
    }

    override fun onDelegate(saveInstance: Bundle?) {
        // The activity is passed three times: as the context, as the listener that receives
        // onNetworkChange, and as the lifecycle the delegate follows.
        delegateInitNetwork(this, this, this)
    }

    override fun onUiCreate(saveInstance: Bundle?) {
        FosScanManager.initScanOnCreate(this)
    }

    override fun onObserver() {
    }

    override fun onUiState(ui: SettingUiState) {

    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun showToast(effect: ToastEffect) {
    }

    override fun showLoading(effect: LoadingEffect) {

    }

    // Leave the screen from the root setting page, otherwise go back one step
    override fun handleBackPressed() = if (navController.currentDestination?.id == R.id.settingFragment) {
        finish()
        // Both branches return true, so every back press counts as handled and never falls through
        // to default handling.
        true
    } else {
        navController.popBackStack()
        true
    }

    override fun showMessage(effect: MessageEffect) {
        // Only MessageEffect reaches the user; ToastEffect and LoadingEffect are dropped by the
        // empty overrides above.
        FosToast.showBlack(this, effect.getString())
    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onNetworkChange(networkType: NetworkState) {
    // A restored connection is ignored; only loss of network goes on to the error call.
    if (networkType.hasNetwork()) {
        return
    }
    FosServiceFactory.getInstance().getFutureService().intentNetworkError(this)
}

override fun addNetworkListener(listener: IDelegateNetworkListener) {
    delegateNetwork.addNetworkListener(listener)
}

override fun checkNetwork(
    hasNetworkCall: () -> Unit,
    noNetworkCall: (() -> Unit)?
) {
    delegateNetwork.checkNetwork(hasNetworkCall, noNetworkCall)
}

override fun Activity.delegateInitNetwork(
    context: Context,
    listener: IDelegateNetworkListener,
    delegateLifecycle: IDelegateLifecycle
) {
    // with() makes delegateNetwork the dispatch receiver, so the extension call below runs the
    // delegate's implementation instead of recursing into this override. this@delegateInitNetwork
    // is the Activity the caller invoked it on.
    with(delegateNetwork) {
        this@delegateInitNetwork.delegateInitNetwork(context, listener, delegateLifecycle)
    }
}

override fun Context.delegateInitNetwork(listener: IDelegateNetworkListener) {
    // Same receiver trick as the Activity variant, forwarding the Context receiver to the
    // delegate's implementation.
    with(delegateNetwork) {
        this@delegateInitNetwork.delegateInitNetwork(listener)
    }
}

override fun initNetworkReceiver(context: Context): Boolean {
    return delegateNetwork.initNetworkReceiver(context)
}

override fun releaseNetworkReceiver(): Boolean {
    return delegateNetwork.releaseNetworkReceiver()
}

override fun removeNetworkListener(listener: IDelegateNetworkListener) {
    delegateNetwork.removeNetworkListener(listener)
}

    companion object {
        private const val TAG = "FosSettingActivity"
    }
}
