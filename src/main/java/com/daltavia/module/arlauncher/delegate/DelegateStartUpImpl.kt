/*
 * Checks that the AR glasses can start and then starts an AR session for a launcher entry.
 * delegateStartup clears old state, runs delegateARGlassReady, and only on success calls
 * beforeIntent, stores the activity, client and launcher type, and calls EnterAR.
 * onDelegateReadyStart then reads that stored state back.
 */
package com.daltavia.module.arlauncher.delegate

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ar.client.ARClient
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.module.presentation.FosPresentationModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.module.arlauncher.R
import com.daltavia.module.arlauncher.data.FosLauncherType
import java.lang.ref.WeakReference
import org.koin.java.KoinJavaComponent

@Deprecated("使用 U3dXRService 替代")
class DelegateStartUpImpl : IDelegateStartUpUnity {

    companion object {
        private const val TAG = "[Delegate]ARStartUp"
    }

    override var requestFlash: Boolean = false
    override var isForceFlash: Boolean = false
    override var isEnableOTA: Boolean = false

    /**
     * Weak, so the activity is never kept alive here; get() is null once it is collected or after
     * reset.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var serviceRef: WeakReference<ARClient?>? = null
    private var launcherType: FosLauncherType = FosLauncherType.NONE

    private val presentation = FosPresentationModule()

    override fun delegateInitStartup(isForceFlash: Boolean, isEnableOTA: Boolean) {
        this.isForceFlash = isForceFlash
        this.isEnableOTA = isEnableOTA
    }

    override fun delegateStartup(
        activity: AppCompatActivity,
        launcherType: FosLauncherType,
        service: ARClient?,
        beforeIntent: () -> Unit
    ) {
        Log.i(TAG, "delegateStartup: $launcherType ---------------------------------------------------------------- ")
        // Cleared first so a failed check leaves no state from an earlier start.
        reset()

        if (delegateARGlassReady(activity, service).not()) {
            Log.e(TAG, "delegateStartup: 眼镜尚未准备好")
            return
        }

        beforeIntent()

        activityRef = WeakReference(activity)
        serviceRef = WeakReference(service)
        this.launcherType = launcherType

        // A null service already fails the readiness check, so a client is always present here.
        service?.EnterAR()
    }

    override fun onDelegateReadyStart() {
        val activity = activityRef?.get()
        // Also null when no successful delegateStartup came first, since reset nulls the
        // reference; the toast then uses an injected ComponentService instead of the activity.
        if (activity == null) {
            val componentService: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)
            FosToast.showBlack(componentService, R.string.fos_future_res_u3d_3)
            return
        }
        FosLog.iTag(TAG, launcherType, activity.packageName)

        val bundle = launcherType.bundle
        // State is cleared only when the launcher type carries a bundle.
        if (bundle == null ) {
            return
        }
        reset()
    }

    override fun delegateARGlassReady(activity: AppCompatActivity, service: ARClient?): Boolean {
        // Checks stop at the first failure, each with its own toast: client not ready or null,
        // then no presentation available, then OTA enabled while a flash is requested.
        if (service?.isARReady() != true) {
            FosToast.showBlue(activity, "Service is not ready!")
            return false
        }
        if (presentation.availablePresentation.isEmpty()) {
            FosToast.showBlue(R.string.fos_future_res_u3d_1)
            return false
        }
        if (isEnableOTA && requestFlash) {
            FosToast.showBlue(R.string.fos_future_res_u3d_2)
            return false
        }
        return true
    }

    private fun reset() {
        launcherType = FosLauncherType.NONE
        activityRef?.clear()
        activityRef = null
        serviceRef?.clear()
        serviceRef = null
    }
}
