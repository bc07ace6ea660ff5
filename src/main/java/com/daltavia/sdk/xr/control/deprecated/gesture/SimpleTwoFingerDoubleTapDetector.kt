/*
 * Counts two-finger taps in a MotionEvent stream and calls the overridable onTwoFingerDoubleTap
 * hook when two come in a row. A tap counts only when exactly two pointers went down and the
 * gesture, from its first down to its last up, lasted no longer than the system double-tap
 * timeout. The second tap's down must also come within that timeout of the first tap's down.
 */
package com.daltavia.sdk.xr.control.deprecated.gesture

import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Two taps with two fingers in a row, the second starting within the double-tap timeout of the first.
 */
open class SimpleTwoFingerDoubleTapDetector {
    private val timeout = ViewConfiguration.getDoubleTapTimeout().toLong()
    private var firstDownTime = 0L
    private var twoFingers = false
    private var taps = 0

    open fun onTwoFingerDoubleTap() {}

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (taps == 0 || event.eventTime - firstDownTime > timeout) {
                    taps = 0
                    firstDownTime = event.downTime
                }
                twoFingers = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> twoFingers = event.pointerCount == 2
            // At a pointer-up the count still includes the finger being lifted, so a count of 2
            // means two were down; any other count spoils the tap.
            MotionEvent.ACTION_POINTER_UP -> if (event.pointerCount != 2) twoFingers = false
            MotionEvent.ACTION_UP -> {
                if (twoFingers && event.eventTime - event.downTime <= timeout) {
                    if (++taps == 2) {
                        taps = 0
                        onTwoFingerDoubleTap()
                        return true
                    }
                } else taps = 0
            }
        }
        return false
    }
}
