/*
 * Runs the AR entry screen. It tracks the connected glass device through the view model's
 * hasDisplay live data and restyles the enter button, arrow and labels to match. Taps are routed
 * to the XR service and to the play pages. An XR listener, registered in onUiReady and removed in
 * onUiPause, posts device changes into hasDisplay and writes version updates into the label. A
 * launch state from the view model starts an activity only when it carries an intent and the
 * glasses report connected.
 */
package com.daltavia.future.me.activity.arzone

import android.os.Bundle
import androidx.lifecycle.Observer
import com.daltavia.future.me.R
import com.daltavia.future.me.databinding.FosFutureFragmentArZoneBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.GlassDevice
import com.daltavia.service.data.glass_ota.FosGlassVersion
import com.daltavia.service.data.glass_ota.GlassVersion
import com.daltavia.service.data.glass_ota.UNKNOWVersion
import com.daltavia.service.listener.OnFosXRListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ARZoneFragment :
    FosDelegateFlowFragment<FosFutureFragmentArZoneBinding, ARState, ARZoneViewModel>() {
    /**
     * Supplied by Koin. Its hasDisplay value is shared state: the listener writes it, and both
     * onObserver and onUiState read it.
     */
    override val vm: ARZoneViewModel by viewModel()

    override fun onDelegate(savedInstanceState: Bundle?) {}

    override fun onUiState(state: ARState) {
        when (state) {
            is ARState.LauncherApp -> {
                // A null intent means no AR package resolved, so a blue toast is shown instead.
                // This check comes before the connection check, so a missing app is reported even
                // when the glasses are absent.
                if (state.intent == null) {
                    FosToast.showBlue("\u8BF7\u5148\u5B89\u88C5\u672A\u6765\u667A\u955C")
                } else if (vm.hasDisplay.value?.isConnect() != true) {
                    FosToast.showBlue("\u8BF7\u5148\u63D2\u5165\u773C\u955C")
                } else {
                    startActivity(state.intent)
                }
            }
        }
    }

    override fun onUIHide() {}

    override fun onUIShow() {}

    override fun onHandleEffect(effect: UiEffect) {}

    /**
     * Callbacks can arrive after the fragment detaches, so each callback that touches views or vm
     * first returns when the fragment is not attached.
     */
    private val xrListener = object : OnFosXRListener {
        override fun onXRVersion(glassVersion: GlassVersion) {
            if (!isFragmentAttached()) return
            // runCatching swallows any exception thrown while setting the version label.
            runCatching {
                // FosGlassVersion shows its version text, while UNKNOWVersion shows its model name
                // instead.
                bind.tvGlassVersion.text = when (glassVersion) {
                    is FosGlassVersion -> glassVersion.version
                    is UNKNOWVersion -> glassVersion.modelName
                    null -> ""
                }
            }
        }

        override fun onGlassDeviceChange(glassDevice: GlassDevice) {
            if (!isFragmentAttached()) return
            // postValue allows this callback to run off the main thread. The observer in
            // onObserver then applies the value on the main thread.
            vm.hasDisplay.postValue(glassDevice)
        }

        override fun onXRMode(i: Int) {}

        override fun onUpgradeModeReady() {

        }

    }

    override fun onObserver() {
        // The fragment is the lifecycle owner, so updates stop reaching this observer once its
        // lifecycle ends.
        vm.hasDisplay.observe(this, Observer {
            // A null value, as before any onGlassDeviceChange call, is treated as disconnected and
            // gets the plain styling.
            val isLink = it?.isConnect() ?: false
            bind.tvArEnterConnectState.text =
                getString(
                    if (isLink) com.daltavia.future.resource.R.string.fos_res_ar2
                    else com.daltavia.future.resource.R.string.fos_res_ar1
                )

            if (isLink) {
                bind.btnArEnter
                    .setBackgroundResource(R.drawable.fos_future_shape_ar_enter_light)
                bind.ivArEnterIcon
                    .setImageResource(R.drawable.fos_future_ic_ar_btn_enter_icon_light)
                bind.ivArArrow
                    .setImageResource(R.drawable.fos_future_ic_ar_enter_arrow_light)
            } else {
                // Only the disconnected branch clears the version label, so no stale version
                // remains. The connected branch leaves the label to onXRVersion.
                bind.tvGlassVersion.text = ""
                bind.btnArEnter
                    .setBackgroundResource(R.drawable.fos_future_shape_ar_enter)
                bind.ivArEnterIcon
                    .setImageResource(R.drawable.fos_future_ic_ar_btn_enter_icon)
                bind.ivArArrow
                    .setImageResource(R.drawable.fos_future_ic_ar_enter_arrow)
            }

        })
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.apply {
            btnArEnter.setOnClickListener {
                // Enter calls enterFosXR without checking hasDisplay first.
                FosServiceFactory.getInstance().u3dXRService.enterFosXR(null)
            }
            btnArSuggestApp.setOnClickListener {
                // The second argument selects the play page: 0 for the suggested-apps button and 1
                // for the my-apps button.
                FosServiceFactory.getInstance().intentService
                    .goPlayPage(requireActivity(), 0, false)
            }
            btnArMyApp.setOnClickListener {
                FosServiceFactory.getInstance().intentService
                    .goPlayPage(requireActivity(), 1, false)
            }
        }
    }

    override fun onUiReady() {
        // This pairs with the removal in onUiPause, so the listener receives events only between
        // these two callbacks.
        FosServiceFactory.getInstance().u3dService.addFosXRListener(xrListener)
        checkDevices()
    }

    override fun onUiPause() {
        FosServiceFactory.getInstance().u3dService.removeFosXRListener(xrListener)
    }

    override fun onUiDestroy() {
    }

    private fun checkDevices() {

    }

    companion object {
        private const val TAG = "ARZoneFragment"
    }

}
