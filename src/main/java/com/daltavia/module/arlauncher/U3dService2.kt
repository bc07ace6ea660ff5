/*
 * Implements the older U3D service contract on top of FosXRApi. onCreate holds the activity
 * weakly, creates the XR API with it and registers this object as the XR listener. Lifecycle calls
 * are forwarded to the API, and the listener is dropped in onPause and registered again in
 * onResume, so device reasons are only turned into toasts while resumed. enterAR and the two
 * future-video entries all end in startXR, and the future-video entries pass the unity data as a
 * JSON string in a Bundle. Readiness comes from isFosXRDeviceReady, while the glass, flash and OTA
 * members only log and return false, an empty string or nothing.
 */
package com.daltavia.module.arlauncher

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.daltavia.ar.client.FosXRApi
import com.daltavia.ar.client.IFosXRApi
import com.daltavia.ar.data.FosXRDevice
import com.daltavia.ar.data.FosXRReason
import com.daltavia.kit.component.IFosModuleService
import com.daltavia.kit.component.delegate.network.DelegateNetworkModuleImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.IDelegateNetworkModule
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.arlauncher.data.FosLauncherType
import com.daltavia.service.data.GlassDevice
import com.daltavia.service.data.future.FutureSendUnityData
import com.daltavia.service.data.glass_ota.FosGlassVersion
import com.daltavia.service.data.glass_ota.GlassVersion
import com.daltavia.service.listener.OnFosFlashListener
import com.daltavia.service.listener.OnFosXRListener
import com.daltavia.service.services_impl.IU3dService
import com.google.gson.Gson

import org.koin.core.module.Module

import java.lang.ref.WeakReference

@Deprecated("使用 U3dXRService 替代")
internal class U3dService2 : IFosModuleService, IU3dService, IDelegateNetworkModule by
DelegateNetworkModuleImpl(), IDelegateNetworkListener, IFosXRApi.OnFosXRApiListener {

    companion object {
        private const val TAG = "U3dService2"
    }

    /**
     * Held weakly so the service does not keep the activity alive; it is set in onCreate, cleared
     * in onDestroy and read only to show toasts in onFosXRDeviceReason.
     */
    private var contextRef: WeakReference<Context>? = null

    @Deprecated("即将舍弃")
    override var glassDevice: GlassDevice? = null

    override var glassVersion: GlassVersion? = null

    override var isCallUpgrade: Boolean = false

    override var isUpgradeMode: Boolean = false

    // fos xr api
    private var xrApi = FosXRApi()

    @Deprecated("即将舍弃")
    override var glassState: Int = -1

    /**
     * Hands this object to the delegated network module as its listener, so network callbacks
     * arrive in onStart, onStop and onNetworkChange below.
     */
    override fun init(application: Application) {
        delegateInitNetworkModule(application, this)
    }

    /**
     * Has to run before the other lifecycle calls, because it binds the XR API to the activity and
     * registers this object for device callbacks.
     */
    override fun onCreate(activity: AppCompatActivity, isForceFlash: Boolean, isEnableOTA: Boolean) {
        contextRef = WeakReference(activity)

        xrApi.onCreate(activity)
        xrApi.addListener(this)
    }

    override fun hasGlass(): Boolean {
        Log.e(TAG, "hasGlass: ===============================")
        Log.e(TAG, "hasGlass: 新版本尚未使用")
        Log.e(TAG, "hasGlass: ===============================")
        return false
    }

    override fun onResume(activity: AppCompatActivity) {
        xrApi.onResume()

        // Removing before adding keeps this object from being registered a second time on top of
        // the registration made in onCreate.
        xrApi.removeListener(this)
        xrApi.addListener(this)
    }

    override fun onPause() {
        xrApi.onPause()

        // While paused, no reason callbacks reach this object, so no toasts are shown.
        xrApi.removeListener(this)
    }

    override fun onDestroy() {
        xrApi.onDestroy()

        // After this, a late reason callback finds no context and shows nothing.
        contextRef?.clear()
        contextRef = null
    }

    override fun isGlassReady(activity: AppCompatActivity): Boolean {
        // Only READY counts as ready, and every other reason, such as XR_SERVICE_NOT_READY, yields
        // false.
        return xrApi.isFosXRDeviceReady() == FosXRReason.READY
    }

    override fun enterAR(activity: AppCompatActivity) {
        // Starts XR with a null bundle, while the future-video entries pass their payload.
        xrApi.startXR(null)
    }

    override fun enterFutureVideo(
        activity: AppCompatActivity,
        data: FutureSendUnityData,
        beforeIntent: () -> Unit
    ) {
        // apply changes the FUTURE_VIDEO entry itself, so its bundle still holds this call's JSON
        // after the method returns; also then passes that same bundle to startXR.
        FosLauncherType.FUTURE_VIDEO.apply {

            bundle = null

            bundle = Bundle().apply {
                // The whole FutureSendUnityData object is serialized with Gson under the key
                // "json", the same key that U3dXRService.enterFosXR uses.
                putString("json", Gson().toJson(data))
            }
        }.also {
            xrApi.startXR(it.bundle)
        }
    }

    override fun enterFutureVideoChoiceType(
        activity: AppCompatActivity,
        data: FutureSendUnityData,
        beforeIntent: () -> Unit
    ) {
        // Follows the same flow as enterFutureVideo, but the bundle is stored on
        // FUTURE_VIDEO_CHOICE_TYPE, so each entry keeps its own last payload.
        FosLauncherType.FUTURE_VIDEO_CHOICE_TYPE.apply {

            bundle = null

            bundle = Bundle().apply {
                putString("json", Gson().toJson(data))
            }
        }.also {
            xrApi.startXR(it.bundle)
        }
    }

    override fun exitAR() {
        Log.e(TAG, "exitAR: ===============================")
        Log.e(TAG, "exitAR: 新版本尚未使用")
        Log.e(TAG, "exitAR: ===============================")
    }

    override fun addFosFlashListener(listener: OnFosFlashListener) {
        Log.e(TAG, "addFosFlashListener: ===============================")
        Log.e(TAG, "addFosFlashListener: 新版本尚未使用")
        Log.e(TAG, "addFosFlashListener: ===============================")
    }

    override fun removeFosFlashListener(listener: OnFosFlashListener) {
        Log.e(TAG, "removeFosFlashListener: ===============================")
        Log.e(TAG, "removeFosFlashListener: 新版本尚未使用")
        Log.e(TAG, "removeFosFlashListener: ===============================")
    }

    override fun addFosXRListener(listener: OnFosXRListener) {
        Log.e(TAG, "addFosXRListener: ===============================")
        Log.e(TAG, "addFosXRListener: 新版本尚未使用")
        Log.e(TAG, "addFosXRListener: ===============================")
    }

    override fun removeFosXRListener(listener: OnFosXRListener) {
        Log.e(TAG, "removeFosXRListener: ===============================")
        Log.e(TAG, "removeFosXRListener: 新版本尚未使用")
        Log.e(TAG, "removeFosXRListener: ===============================")
    }

    override fun onUsbDetached() {
        Log.e(TAG, "onUsbDetached: ===============================")
        Log.e(TAG, "onUsbDetached: 新版本尚未使用")
        Log.e(TAG, "onUsbDetached: ===============================")
    }

    override fun releaseFlash() {
        Log.e(TAG, "releaseFlash: ===============================")
        Log.e(TAG, "releaseFlash: 新版本尚未使用")
        Log.e(TAG, "releaseFlash: ===============================")
    }

    override fun clearOtaData(context: Context) {
        Log.e(TAG, "clearOtaData: ===============================")
        Log.e(TAG, "clearOtaData: 新版本尚未使用")
        Log.e(TAG, "clearOtaData: ===============================")
    }

    override fun showOtaDialog(
        fragmentManager: FragmentManager,
        message: String,
        version: FosGlassVersion,
        url: String
    ) {

        Log.e(TAG, "showOtaDialog: ===============================")
        Log.e(TAG, "showOtaDialog: 新版本尚未使用")
        Log.e(TAG, "showOtaDialog: ===============================")
    }

    override fun checkDownloadFile(downloadUrl: String): Boolean {
        Log.e(TAG, "checkDownloadFile: ===============================")
        Log.e(TAG, "checkDownloadFile: 新版本尚未使用")
        Log.e(TAG, "checkDownloadFile: ===============================")
        return false
    }

    override fun getSavePath(context: Context, fileName: String): String {
        Log.e(TAG, "getSavePath: ===============================")
        Log.e(TAG, "getSavePath: 新版本尚未使用")
        Log.e(TAG, "getSavePath: ===============================")
        return ""
    }

    override fun checkVersionForUpgrade(
        glassVersion: FosGlassVersion,
        serverVersion: FosGlassVersion
    ): Boolean {
        Log.e(TAG, "checkVersionForUpgrade: ===============================")
        Log.e(TAG, "checkVersionForUpgrade: 新版本尚未使用")
        Log.e(TAG, "checkVersionForUpgrade: ===============================")
        return false
    }

    override fun intentOtaUpgrade(context: Context) {
        Log.e(TAG, "intentOtaUpgrade: ===============================")
        Log.e(TAG, "intentOtaUpgrade: 新版本尚未使用")
        Log.e(TAG, "intentOtaUpgrade: ===============================")
    }

    override fun getVersion(): Boolean {
        Log.e(TAG, "getVersion: ===============================")
        Log.e(TAG, "getVersion: 新版本尚未使用")
        Log.e(TAG, "getVersion: ===============================")
        return false
    }

    override fun getGlassMode(): Boolean {
        Log.e(TAG, "getGlassMode: ===============================")
        Log.e(TAG, "getGlassMode: 新版本尚未使用")
        Log.e(TAG, "getGlassMode: ===============================")
        return false
    }

    override fun upgrade(): Boolean {
        Log.e(TAG, "upgrade: ===============================")
        Log.e(TAG, "upgrade: 新版本尚未使用")
        Log.e(TAG, "upgrade: ===============================")
        return false
    }

    override fun startFlash(path: String) {
        Log.e(TAG, "startFlash: ===============================")
        Log.e(TAG, "startFlash: 新版本尚未使用")
        Log.e(TAG, "startFlash: ===============================")
    }

    /**
     * No Koin module is contributed, and isMultiProcess reports false.
     */
    override fun getKoinModule(): Module? {
        return null
    }

    override fun isMultiProcess(): Boolean {
        return false
    }

    // ************ FosXR Listener ************ //

    override fun onFosXRDeviceChanged(device: FosXRDevice?) {
    }

    /**
     * Maps each reason to a toast. Nothing is shown if the activity has been collected or cleared
     * by onDestroy, and reasons that are not listed, READY included, fall to the empty else.
     */
    override fun onFosXRDeviceReason(reason: FosXRReason) {
        Log.i(TAG, "onFosXRDeviceReason: reason = $reason")

        contextRef?.get()?.let {
            when (reason) {
                FosXRReason.CONTEXT_RELEASE -> {
                    // The three release or not-ready reasons share one literal message instead of
                    // a string resource.
                    FosToast.showBlue(it, "Service is not ready!")
                }
                FosXRReason.XR_SERVICE_RELEASE -> {
                    FosToast.showBlue(it, "Service is not ready!")
                }
                FosXRReason.XR_SERVICE_NOT_READY -> {
                    FosToast.showBlue(it, "Service is not ready!")
                }
                FosXRReason.DISPLAY_IS_NULL -> {
                    // These two reasons use the showBlue overload that takes no context and a
                    // string resource, while ENTER_XR_NULL passes the context and uses the black
                    // style.
                    FosToast.showBlue(R.string.fos_future_res_u3d_1)
                }
                FosXRReason.WAIT_FOR_DEVICE_VERSION_CHECK -> {
                    FosToast.showBlue(R.string.fos_future_res_u3d_2)
                }
                FosXRReason.ENTER_XR_NULL -> {
                    FosToast.showBlack(it, R.string.fos_future_res_u3d_3)
                }
                else -> {

                }
            }
        }
    }

    // ************ Network ************ //

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onNetworkChange(networkType: NetworkState) {
    }

}
