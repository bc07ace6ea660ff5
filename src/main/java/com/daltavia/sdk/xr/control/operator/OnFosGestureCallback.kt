package com.daltavia.sdk.xr.control.operator

import android.graphics.PointF
import android.view.MotionEvent
import com.daltavia.sdk.xr.control.constants.FosGestureAction

interface OnFosGestureCallback {
    /**
     * Slowest fling, in pixels per second, that counts as a slide gesture.
     */
    fun getMinVelocity(): Int = 50

    fun onGestureClick(): Boolean

    fun onGestureDoubleClick(): Boolean

    fun onGestureTouchEvent(event: MotionEvent): Boolean

    fun onGestureAction(action: FosGestureAction, pointCount: Int, start: PointF, end: PointF): Boolean
}
