/*
 * Decides which AR app to launch. On a LauncherApp event it checks the current package first and
 * falls back to the older one. It then dispatches one LauncherApp state holding that package's
 * launch intent, or null when neither check succeeds. It also holds hasDisplay, the glass device
 * that the fragment's listener posts.
 */
package com.daltavia.future.me.activity.arzone

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.kit.component.ComponentService
import com.daltavia.module.apkcore.FosApkManager
import com.daltavia.module.apkcore.constants.AppState
import com.daltavia.service.data.GlassDevice
import org.koin.java.KoinJavaComponent

class ARZoneViewModel : FosViewModel<AREvent, ARState>() {
    /**
     * Starts with no value, which the fragment reads as disconnected.
     */
    val hasDisplay: MutableLiveData<GlassDevice> = MutableLiveData<GlassDevice>()

    override suspend fun onHandleEvent(event: AREvent) {
        if (event is AREvent.LauncherApp) {
            launcherApp()
        }
    }

    private fun launcherApp() {
        // This is a lazy Koin injection. componentService resolves it on first use, and the same
        // instance is reused for every later call within this method.
        val component = KoinJavaComponent.inject<ComponentService>(ComponentService::class.java)
        val manager: FosApkManager = FosApkManager.instance
        // The newer package is tried first, and only a non-SUCCESS result leads to checking the
        // old package.
        var appState: AppState = manager.checkAppExit(
            componentService(component), AR_APP,
            null
        )
        if (appState != AppState.SUCCESS) {
            appState = manager.checkAppExit(
                componentService(component),
                AR_APP_OLD,
                null
            )
            // For example, if the new package is missing and the old one returns SUCCESS, the
            // state carries the old package's launch intent. That intent may still be null if the
            // package has no launcher activity.
            if (appState == AppState.SUCCESS) {
                dispatchState(
                    ARState.LauncherApp(
                        componentService(component).packageManager
                            .getLaunchIntentForPackage(AR_APP_OLD)
                    )
                )
            } else {
                dispatchState(ARState.LauncherApp(null))
            }
            // The return prevents falling through to the new-package dispatch below, so each event
            // dispatches exactly one state.
            return
        }
        dispatchState(
            ARState.LauncherApp(
                componentService(component).packageManager
                    .getLaunchIntentForPackage(AR_APP)
            )
        )
    }


    private fun componentService(service: Lazy<ComponentService>): ComponentService {
        return service.value
    }

    companion object {
        /**
         * Both package names are checked in order: AR_APP first, then AR_APP_OLD as the fallback.
         */
        private const val AR_APP = "com.daltavia.ar.launcher"
        private const val AR_APP_OLD = "com.turing.ar.driver"
        private const val TAG = "ARZoneViewModel"
    }
}
