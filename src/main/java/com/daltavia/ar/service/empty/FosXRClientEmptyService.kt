/*
 * Client service that does no work: onInit writes an error-level log line, and every query returns
 * a fixed default of false, an empty string or HeadTrackMode.NONE. Every setter, event sender and
 * command ignores its arguments and keeps no state, so later queries never change.
 */
package com.daltavia.ar.service.empty

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ar.data.HeadTrackMode
import com.daltavia.ar.service.impl.IFosXRClientService

internal class FosXRClientEmptyService: IFosXRClientService() {
    override fun onInit(activity: AppCompatActivity) {
        Log.e("[FosXR]", "use empty service ClientService")
    }

    override fun onRelease() {
    }

    override fun isStartVideoPlaying(): Boolean = false
    override fun isLockScreen(): Boolean = false
    override fun isHmdViewShown(): Boolean = false
    override fun isDisablePause(): Boolean = false
    /**
     * When this instance backs FosXR.clientService, FosXROperatorManager.isAppReady reports false.
     */
    override fun isUnityCanRun(): Boolean = false
    override fun getAppStartData(): String = ""
    /**
     * With NONE, FosXROperatorManager.isLockHeadTracker reports false, since only FIXED counts as
     * locked.
     */
    override fun getHeadTrackMode(): HeadTrackMode = HeadTrackMode.NONE

    override fun setControlSize(width: Float, height: Float) {

    }

    override fun setHeadTrackMode(mode: HeadTrackMode) {

    }

    override fun setLockScreen(enable: Boolean) {

    }

    override fun sendVCtrlKeyEvent(action: Int, keycode: Int) {

    }

    override fun sendVCtrlTouchEvent(event: MotionEvent) {

    }

    override fun sendVCtrlTouchEvent(action: Int, x: Float, y: Float) {

    }

    override fun resetCenter() {

    }

    override fun setAppStartData(bundle: Bundle?) {

    }

    override fun stopVideo() {

    }
}
