/*
 * Implements IU3dService without driving any glass device, Unity view or OTA flash. Lifecycle,
 * flash and XR calls at most write an info log under the EmptyU3dService tag. Queries such as
 * hasGlass, isGlassReady, getVersion and upgrade return false. Its mutable properties start at
 * false, null or 0, and nothing in the class changes them. Listeners handed to the add or remove
 * methods are not stored.
 */
package com.daltavia.service.service_empty

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.daltavia.service.data.GlassDevice
import com.daltavia.service.data.future.FutureSendUnityData
import com.daltavia.service.data.glass_ota.FosGlassVersion
import com.daltavia.service.data.glass_ota.GlassVersion
import com.daltavia.service.listener.OnFosFlashListener
import com.daltavia.service.listener.OnFosXRListener
import com.daltavia.service.services_impl.IU3dService

class EmptyU3dService : IU3dService {

    companion object {
        /**
         * Log tag used by every info line in this class.
         */
        private const val TAG = "EmptyU3dService"
    }

    override fun releaseFlash() {
        Log.i(TAG, "releaseFlash: ")
    }

    override fun clearOtaData(context: Context) {
        Log.i(TAG, "clearOtaData: ")
    }

    override fun hasGlass(): Boolean {
        return false
    }

    /**
     * Plain var properties: reads return whatever a caller last assigned, starting from these
     * defaults.
     */
    override var isCallUpgrade: Boolean = false
    override var isUpgradeMode: Boolean = false
    override var glassVersion: GlassVersion? = null
    override var glassState: Int = 0
    override var glassDevice: GlassDevice? = null

    override fun checkVersionForUpgrade(
        glassVersion: FosGlassVersion,
        serverVersion: FosGlassVersion
    ) = false

    /**
     * Returns false for any URL, the opposite of EmptyGlassOtaService's answer.
     */
    override fun checkDownloadFile(downloadUrl: String) = false


    override fun onDestroy() {

    }

    override fun getSavePath(context: Context, fileName: String) = ""

    override fun getGlassMode(): Boolean = false

    override fun isGlassReady(activity: AppCompatActivity): Boolean {
        return false
    }

    /**
     * beforeIntent is never invoked, so code a caller puts there to run before a launch does not
     * run. Only a log line is written.
     */
    override fun enterFutureVideo(
        activity: AppCompatActivity,
        data: FutureSendUnityData,
        beforeIntent: () -> Unit
    ) {
        Log.i(TAG, "enterFutureVideo: ")
    }

    /**
     * Unlike enterFutureVideo, this variant writes no log, and it also never calls beforeIntent.
     */
    override fun enterFutureVideoChoiceType(
        activity: AppCompatActivity,
        data: FutureSendUnityData,
        beforeIntent: () -> Unit
    ) {
    }

    override fun startFlash(path: String) {
        Log.i(TAG, "startFlash: ")
    }

    /**
     * The flash listener add and remove methods write no log, while the XR listener pair does.
     * Neither pair keeps the listener.
     */
    override fun addFosFlashListener(listener: OnFosFlashListener) {
    }


    override fun enterAR(activity: AppCompatActivity) {

    }

    override fun exitAR() {
        Log.i(TAG, "exitAR: ")
    }

    override fun addFosXRListener(listener: OnFosXRListener) {
        Log.i(TAG, "addFosXRListener: ")
    }

    override fun removeFosXRListener(listener: OnFosXRListener) {
        Log.i(TAG, "removeFosXRListener: ")
    }

    override fun removeFosFlashListener(listener: OnFosFlashListener) {

    }


    override fun onUsbDetached() {
        Log.i(TAG, "onUsbDetached: ")
    }

    /**
     * The isForceFlash and isEnableOTA flags are ignored, and the activity is not touched.
     */
    override fun onCreate(
        activity: AppCompatActivity,
        isForceFlash: Boolean,
        isEnableOTA: Boolean
    ) {
        Log.i(TAG, "onCreate: ")
    }

    override fun onResume(activity: AppCompatActivity) {
        Log.i(TAG, "onResume: ")
    }

    override fun onPause() {
        Log.i(TAG, "onPause: ")
    }

    override fun onStart() {
        Log.i(TAG, "onStart: ")
    }

    override fun onStop() {
        Log.i(TAG, "onStop: ")
    }

    override fun getVersion(): Boolean {
        return false
    }

    override fun intentOtaUpgrade(context: Context) {

    }

    override fun upgrade(): Boolean {
        return false
    }

    /**
     * Nothing is shown through the FragmentManager. The message, version and url are dropped after
     * the method name is logged.
     */
    override fun showOtaDialog(
        fragmentManager: FragmentManager,
        message: String,
        version: FosGlassVersion,
        url: String
    ) {
        Log.i(TAG, "showOtaDialog: ")
    }

}
