/*
 * Implements IGlassOtaService with empty listener, flashing, permission and lifecycle methods and
 * fixed return values. Version, mode and upgrade queries all report false, so no upgrade is ever
 * signalled. checkDownloadFile reports true for any URL. Listeners given to add, remove,
 * startFlash or enterFlash are neither stored nor called.
 */
package com.daltavia.service.service_empty

import android.app.Activity
import android.content.Context
import com.daltavia.service.data.glass_ota.FosGlassVersion
import com.daltavia.service.listener.OnFosXRListener
import com.daltavia.service.listener.OnXRUpdateListener
import com.daltavia.service.services_impl.IGlassOtaService

class EmptyGlassOtaService : IGlassOtaService {


    override fun removeXRListener(listener: OnFosXRListener) {
    }

    override fun removeXRUpdateListener(listener: OnXRUpdateListener) {
    }

    override fun addXRListener(listener: OnFosXRListener) {
    }

    override fun checkVersionForUpgrade(glassVersion: FosGlassVersion, serverVersion: FosGlassVersion): Boolean {
        return false
    }

    /**
     * Returns true for every URL, while EmptyU3dService answers false to the same check.
     */
    override fun checkDownloadFile(downloadUrl: String): Boolean {
        return true
    }

    /**
     * Gives an empty path whatever the Context or file name.
     */
    override fun getSavePath(context: Context, fileName: String): String {
        return ""
    }



    override fun startFlash(path: String, listener: OnXRUpdateListener) {

    }

    override fun getGlassMode(): Boolean {
        return false
    }

    override fun onGlassDetached() {

    }

    override fun cancelPermission() {

    }


    override fun init(activity: Activity, isForce: Boolean) {

    }

    override fun release() {

    }

    override fun enterFlash(activity: Activity, isForce: Boolean, listener: OnFosXRListener) {
    }

    override fun intentOtaUpgrade(context: Context) {

    }

    override fun getVersion(): Boolean {
        return false
    }

    override fun upgrade(): Boolean {
        return false
    }
}
