/*
 * Callbacks a controller view uses to query host state through boolean checks, report its size,
 * stop video and forward system actions, key events and touch events, the latter as raw values or
 * a whole MotionEvent.
 */
package com.daltavia.sdk.xr.control.controller

import android.view.MotionEvent
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent

interface OnFosXRControllerListener {

    fun setControlSize(width: Int, height: Int)

    fun isLock(): Boolean

    fun isStartVideoPlaying(): Boolean

    fun is3DofTurn(): Boolean

    fun stopLauncherVideo()


    fun onDispatchSystemAction(action: FosXRKeyEvent, data: String?)

    fun sendNanJinKeyEvent(action: Int, keyCode: Int)

    fun sendNanJinTouchEvent(action: Int, x: Float, y: Float)

    fun sendNanJinTouchEvent(motionEvent: MotionEvent)
}
