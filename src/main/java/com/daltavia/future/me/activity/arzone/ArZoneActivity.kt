/*
 * Runs a screen for entering XR mode on connected glasses and for opening the app-management
 * pages. While the screen is resumed, xrListener is registered with u3dService. Device changes go
 * into vm.hasDisplay, and its observer sets the connection text and the enter button's background.
 * Version callbacks write straight to tvGlassVersion. A launch request reaches the screen as
 * ARState.LauncherApp and is started only once a connected device has been delivered. Both XR
 * services follow this activity's create, resume, pause and destroy calls.
 */
package com.daltavia.future.me.activity.arzone

import android.os.Bundle
import android.view.View
import com.daltavia.future.me.R
import com.daltavia.future.me.databinding.FosFutureFragmentArZoneBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.GlassDevice
import com.daltavia.service.data.glass_ota.FosGlassVersion
import com.daltavia.service.data.glass_ota.GlassVersion
import com.daltavia.service.data.glass_ota.UNKNOWVersion
import com.daltavia.service.listener.OnFosXRListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Network handling comes from DelegateNetworkImpl through delegation, and this class is also the
 * listener it registers in onDelegate.
 */
class ArZoneActivity : FosDelegateFlowActivity<FosFutureFragmentArZoneBinding, ARState, ARZoneViewModel>(),
    IDelegateNetwork by DelegateNetworkImpl(),
    IDelegateNetworkListener {

    override val vm by viewModel<ARZoneViewModel>()

    /**
     * The listener is added in onUiReady and removed in onUiPause, so its callbacks only reach the
     * views while the screen is in the foreground. onXRMode and onUpgradeModeReady do nothing.
     */
    private val xrListener = object : OnFosXRListener {
        override fun onXRMode(mode: Int) {

        }

        override fun onXRVersion(version: GlassVersion) {
            // Any exception thrown while setting the text is discarded, so a failed update leaves
            // the previous text in place.
            runCatching {
                bind.tvGlassVersion.text = when (version) {
                    is FosGlassVersion -> {
                        version.version
                    }

                    is UNKNOWVersion -> {
                        version.modelName
                    }

                    null -> {
                        ""
                    }
                }
            }
        }

        override fun onGlassDeviceChange(device: GlassDevice) {
            // postValue hands the device to the main thread, so this callback may run on any
            // thread. The new value becomes readable only after that post runs.
            vm.hasDisplay.postValue(device)
        }

        override fun onUpgradeModeReady() {

        }
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
        delegateInitNetwork(this, this, this)
    }

    override fun showLoading(effect: LoadingEffect) {

    }

    override fun onObserver() {
        // A null device counts as disconnected, because both branches require isConnect() to
        // return true.
        vm.hasDisplay.observe(this) { device ->
            bind.tvArEnterConnectState.setText(
                getString(
                    if (device?.isConnect() == true) com.daltavia.future.resource.R.string.fos_res_ar2
                    else com.daltavia.future.resource.R.string.fos_res_ar1
                )
            )
            if (device?.isConnect() == true) {
                bind.btnArEnter.setBackgroundResource(R.drawable.fos_future_shape_ar_enter_light)
            } else {
                // Clearing the version on disconnect stops a version from the previously connected
                // glasses staying on screen.
                bind.tvGlassVersion.text = ""
                bind.btnArEnter.setBackgroundResource(R.drawable.fos_future_shape_ar_enter)
            }
        }
    }


    override fun showMessage(effect: MessageEffect) {
    }

    override fun showToast(effect: ToastEffect) {
    }

    override fun onUiState(state: ARState) {
        when (state) {
            is ARState.LauncherApp -> {
                // The launch has two guards, each with its own toast: one fires when the state
                // carries no intent, the other when no connected device has been delivered yet.
                if (state.intent == null) {
                    FosToast.showBlue("\u8bf7\u5148\u5b89\u88c5\u672a\u6765\u667a\u955c")
                } else {
                    // Starts the intent only once a connected device has been posted. postValue
                    // delivers later, so value can still be null right after a post.
                    if (vm.hasDisplay.value?.isConnect() != true) {
                        FosToast.showBlue("\u8bf7\u5148\u63d2\u5165\u773c\u955c")
                    } else {
                        startActivity(state.intent)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // The XR client follows this screen while it is on top, as on the video page.
        FosServiceFactory.instance.u3dXRService.onCreate(this)
        // The glasses' state and version reach xrListener through u3dService's AR client, made here
        // as on the OTA screen.
        FosServiceFactory.instance.u3dService.onCreate(this, false, true)
        // In the overseas app both app-management buttons are hidden, leaving only the enter
        // button.
        if (FosServiceFactory.instance.store.isOverseasApp()) {
            bind.btnArMyApp.visibility = View.GONE
            bind.btnArSuggestApp.visibility = View.GONE
        }
        // 进入FOS
        bind.btnArEnter.setOnClickListener {
            FosServiceFactory.instance.u3dXRService.enterFosXR(null)
        }

        // 建议应用管理
        bind.btnArSuggestApp.setOnClickListener {
            // goPlayPage gets 0 here and 1 for the my-apps button, so the second argument picks
            // which page opens.
            FosServiceFactory.instance.intentService.goPlayPage(
                this, 0, false
            )
        }

        // 我的应用管理
        bind.btnArMyApp.setOnClickListener {
            FosServiceFactory.instance.intentService.goPlayPage(
                this, 1, false
            )
        }
    }

    override fun onUiReady() {
        // Both services resume before the listener is added. onUiPause reverses this by removing
        // the listener before pausing the XR service.
        FosServiceFactory.instance.u3dXRService.onResume()
        FosServiceFactory.instance.u3dService.onResume(this)
        FosServiceFactory.instance.u3dService.addFosXRListener(xrListener)
        checkDevices()
    }

    private fun checkDevices() {
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only loss of network is handled. Any state with a network returns early; otherwise
        // futureService shows its network error handling from this activity.
        if (networkType.hasNetwork()) return
        FosServiceFactory.instance.futureService.intentNetworkError(this)
    }

    override fun handleBackPressed(): Boolean {
        // Back always finishes this activity and returns true to mark the press as handled.
        finish()
        return true
    }

    override fun createFosNavModule(): IFosNavModule? {
        // Returns null, so this screen provides no navigation module.
        return null
    }

    override fun onUiPause() {
        FosServiceFactory.instance.u3dService.removeFosXRListener(xrListener)
        FosServiceFactory.instance.u3dXRService.onPause()
    }

    override fun onUiDestroy() {
        // Ends both services that onUiCreate started for this activity.
        FosServiceFactory.instance.u3dXRService.onDestroy()
        FosServiceFactory.instance.u3dService.onDestroy()
    }

    companion object {
        private const val TAG = "ArZoneActivity"
    }

}
