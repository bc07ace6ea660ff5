/*
 * Routes each MotionEvent through a chain of stages: controller lock and video checks, the
 * callback's raw touch hook, the multi-touch detector, the single-touch GestureDetector, and
 * finally a forward to sdkController with the current control size. When a stage consumes the
 * event, the later stages are skipped, and onTouch returns true on every path. The class
 * implements OnFosGestureCallback itself, so both detectors report here. It delegates to the
 * callback set by setGestureCallback and falls back to defaults, some of which send DPAD_CENTER
 * key events. setTouchSize must run before events arrive, or the reported size is 0x0.
 */
package com.daltavia.sdk.xr.control.touch

import android.content.Context
import android.graphics.PointF
import android.util.Size
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.daltavia.sdk.xr.control.base.IFosXRViewListener
import com.daltavia.sdk.xr.control.constants.FosGestureAction
import com.daltavia.sdk.xr.control.operator.OnFosGestureCallback
import com.daltavia.sdk.xr.control.touch.gesture.FosGesture
import com.daltavia.sdk.xr.control.touch.gesture.FosMultiGesture
import kotlin.math.abs

/**
 * the class is used to handle touch event from user
 *
 */
class FosTouchProxy(context: Context, private val fosXR: IFosXRViewListener, val supportPointCount:Int):
    OnFosGestureCallback {

    companion object {
        private const val TAG = "[FosTouch]Proxy"
    }

    /**
     * While this is null, every gesture hook returns false, and getMinVelocity uses the interface
     * default.
     */
    private var callback: OnFosGestureCallback? = null

    val viewConfig = ViewConfiguration.get(context)

    // Note: the default width and height is Zero, you need call setTouchSize in custom view.onMeasure function to update the value!!!
    private var size: Size = Size(0, 0)

    private val singleGesture = GestureDetector(context, FosGesture(this, this))
    private val multiGesture = FosMultiGesture(this, this)

    fun setGestureCallback(callback: OnFosGestureCallback){
        this.callback = callback
    }

    fun setTouchSize(width: Int, height: Int){
        size = Size(width, height)
    }

    val touchSize: Size get() = size

    /**
     * handle touch event from user
     * @param event MotionEvent
     * @return Boolean
     */
    fun onTouch(event: MotionEvent): Boolean {
        // While locked, or while the launcher video plays, events are swallowed and nothing
        // reaches the controller.
        if(checkControllerState(event))
            return true
        if(onGestureTouchEvent(event))
            return true
        // A consumed multi-touch event is forwarded only when at least two pointers are down. It
        // is sent as the average of the first two pointers, with code 3, 5 or 4 depending on the
        // action. With fewer pointers it is consumed silently.
        if(multiGesture.onTouchEvent(event)) {
            if(event.pointerCount >= 2) {
                when(event.actionMasked) {
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        // Example: pointers at (100,200) and (300,400) give (200,300).
                        val result = getMotionAvg(event, 2)
                        fosXR.sdkController?.sendNanJinTouchEvent(
                            3,
                            result.x, result.y)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val result = getMotionAvg(event, 2)
                        fosXR.sdkController?.sendNanJinTouchEvent(
                            5,
                            result.x, result.y)
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        val result = getMotionAvg(event, 2)
                        fosXR.sdkController?.sendNanJinTouchEvent(
                            4, result.x, result.y)
                    }
                }
            }
            return true
        }
        // When the detector consumes UP or CANCEL, the event still falls through, so the release
        // reaches the controller.
        if(singleGesture.onTouchEvent(event)
            && event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL) {
            return true
        }


        if(event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            fosXR.sdkController?.apply {
                // This key up pairs with the DPAD_CENTER key down sent when the first finger
                // touches.
                if(is3DofTurn()){
                    sendNanJinKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)
                }
            }
        }


        fosXR.sdkController?.setControlSize(touchSize.width, touchSize.height)
        fosXR.sdkController?.sendNanJinTouchEvent(event)

        return true
    }


    /**
     * Check whether the swipe speed exceeds the minimum velocity
     * @param velocity Float
     * @return Boolean
     */
    fun isValidVelocity(velocity: Float): Boolean {
        // Example: with a minimum of 50, a velocity of -80 is valid because abs gives 80. A
        // velocity of exactly 50 is not valid.
        return abs(velocity) > getMinVelocity()
    }



    override fun getMinVelocity(): Int {
        return callback?.getMinVelocity() ?: super.getMinVelocity()
    }

    override fun onGestureClick(): Boolean {
        return callback?.onGestureClick() ?: false
    }

    override fun onGestureDoubleClick(): Boolean {
        val result = callback?.onGestureDoubleClick() ?: false
        // If the callback does not handle the double click, a DPAD_CENTER key up is sent instead.
        if(!result) {
            fosXR.sdkController?.sendNanJinKeyEvent(
                KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_DPAD_CENTER)
        }
        return result
    }

    override fun onGestureTouchEvent(event: MotionEvent): Boolean {

        val result = callback?.onGestureTouchEvent(event) ?: false
        if(!result) {
            // For an unhandled first-finger down, a key down and the down event are sent here.
            // Because false is returned, onTouch continues, and the same event is forwarded again
            // at the end unless a detector consumes it.
            if (event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1) {
                fosXR.sdkController?.sendNanJinKeyEvent(
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DPAD_CENTER)
                fosXR.sdkController?.setControlSize(touchSize.width, touchSize.height)
                fosXR.sdkController?.sendNanJinTouchEvent(event)
            }
        }
        return result
    }

    override fun onGestureAction(
        action: FosGestureAction,
        pointCount: Int,
        start: PointF,
        end: PointF
    ): Boolean {
        return callback?.onGestureAction(action, pointCount, start, end) ?: false
    }


    fun getMotionAvg(event: MotionEvent, count: Int = supportPointCount): PointF {

        // With too few pointers the result is (0,0), not an out-of-range read.
        if(event.pointerCount < count){
            return PointF(0f, 0f)
        }

        var x = 0f
        var y = 0f
        repeat(count){
            x += event.getX(it)
            y += event.getY(it)
        }

        return PointF(x/count, y/count)
    }


    private fun checkControllerState(event: MotionEvent): Boolean{
        if(fosXR.sdkController?.isLock() == true) {
            return true
        }
        // stop play launcher background movie
        if(fosXR.sdkController?.isStartVideoPlaying() == true){
            // While the video plays, only the finger lift stops it, and all events stay consumed.
            if (event.action == MotionEvent.ACTION_UP) {
                fosXR.sdkController?.stopLauncherVideo()
            }
            return true
        }

        return false
    }

}
