/*
 * Controller service whose onInit only logs an error. Switching, log toggling, key events and the
 * lock view all do nothing.
 */
package com.daltavia.ar.service.empty

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ar.service.impl.IFosXRControllerService

internal class FosXRControllerEmptyService: IFosXRControllerService() {
    override fun onInit(activity: AppCompatActivity) {
        Log.e("[FosXR]", "use empty service ControllerService")
    }

    override fun onRelease() {

    }

    override fun readyShowControllerView() {

    }

    override fun switchController(tag: String?) {

    }

    /**
     * No tag is ever stored, so switchController never changes this empty result.
     */
    override fun getCurrentControllerTag(): String = ""

    override fun isOpenControllerLog(value: Boolean) {

    }

    override fun receiverKeyEvent(ordinal: Int, customType: String?, jsonValue: String?) {

    }

    override fun showLockView(tag: String?) {

    }

    override fun hideLock() {

    }
}
