/*
 * Callbacks for touch gestures: down and up, single and double taps, a two-finger tap, and single-
 * and multi-finger slides. Each slide is reported both while it moves, with extra offsets, and
 * once as a FosGestureSlideAction with its start and end points. Every callback returns a Boolean.
 */
package com.daltavia.sdk.xr.control.listener

import android.view.MotionEvent
import com.daltavia.sdk.xr.control.deprecated.FosGestureSlideAction

interface OnFosTouchGestureListener {

    fun onDown(e: MotionEvent): Boolean

    fun onUp(motionEvent: MotionEvent): Boolean

    fun onSingleTapUp(fosActor: Boolean, motionEvent: MotionEvent): Boolean

    fun onDoubleTap(fosActor: Boolean, motionEvent: MotionEvent): Boolean

    /**
     * Unlike the tap callbacks, the two-finger tap carries no MotionEvent.
     */
    fun doubleFingerOnTap(fosActor: Boolean): Boolean

    fun singleFingerOnSlideProcess(
        fosActor: Boolean,
        startX: Float, startY: Float,
        endX: Float, endY: Float,
        dx: Float, dy: Float
    ): Boolean

    fun singleFingerSlideAction(
        fosActor: Boolean,
        slideEvent: FosGestureSlideAction,
        startX: Float, startY: Float,
        endX: Float, endY: Float
    ): Boolean

    fun multiFingerSlideProcess(
        fosActor: Boolean,
        slideEvent: FosGestureSlideAction,
        startX: Float, startY: Float,
        endX: Float, endY: Float,
        moveX: Float, moveY: Float
    ): Boolean

    fun multiFingerSlideAction(
        fosActor: Boolean,
        slideEvent: FosGestureSlideAction,
        startX: Float, startY: Float,
        endX: Float, endY: Float
    ): Boolean
}
