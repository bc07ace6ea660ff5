/*
 * Turns gesture callbacks into FosXRControllerManager.instance.sendTouchEvent calls and uses two
 * flags to keep single- and multi-finger reports apart within one touch sequence. Once a
 * multi-finger callback runs, single-finger moves and slides are dropped until onUp clears the
 * flags, and the first single-finger scroll of each sequence only arms a flag. It also holds the
 * panel size measured by FosTouchView, which the single-finger detector reads back as clamp
 * bounds. Every callback returns false.
 */
package com.daltavia.sdk.xr.control.deprecated.impl

import android.util.Log
import android.view.MotionEvent

import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.deprecated.FosGestureSlideAction
import com.daltavia.sdk.xr.control.listener.OnFosTouchGestureListener

import java.util.concurrent.atomic.AtomicBoolean

class FosDefaultTouchViewListener : OnFosTouchGestureListener {
    companion object {
        private const val TAG = "FosPanelController"
    }

    /**
     * Written by FosTouchView.onMeasure; 0 until the first measure.
     */
    private var fosTouchPanelWidth = 0.0f
    private var fosTouchPanelHeight = 0.0f

    /**
     * Set by both multi-finger callbacks; while true, single-finger moves and slides are not sent.
     */
    @Volatile
    private var isMultiFingerSlide = AtomicBoolean(false)

    // 是否已处理过首次单指滑动
    @Volatile
    private var isInitPressDown = AtomicBoolean(false)


    /**
     * Sent without coordinates and regardless of either flag.
     */
    override fun onDoubleTap(fosActor: Boolean, motionEvent: MotionEvent): Boolean {
        FosXRControllerManager.instance.sendTouchEvent(
            fosActor,
            FosGestureSlideAction.SINGLE_FINGER_DOUBLE_TAP
        )
        return false
    }

    /**
     * FosPanelGestureRepository calls this on ACTION_UP after all detectors have run, so the next
     * touch starts with both flags false.
     */
    override fun onUp(motionEvent: MotionEvent): Boolean {
        isMultiFingerSlide.set(false)
        isInitPressDown.set(false)
        return false
    }

    override fun singleFingerOnSlideProcess(
        fosActor: Boolean,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        dx: Float,
        dy: Float
    ): Boolean {
        Log.d(TAG, "singleFingerOnSlideProcess isMultiFingerSlide:${isMultiFingerSlide.get()}")
        // The first scroll after a reset only arms the flag; e.g. three onScroll calls in one drag
        // send two SINGLE_FINGER_MOVE events.
        if(!isInitPressDown.get()) {
            isInitPressDown.set(true)
        } else {
            if (!isMultiFingerSlide.get()) {
                FosXRControllerManager.instance.sendTouchEvent(
                    fosActor,
                    FosGestureSlideAction.SINGLE_FINGER_MOVE, startX, startY, endX, endY
                )
            }
        }
        return false
    }

    override fun singleFingerSlideAction(
        fosActor: Boolean,
        slideEvent: FosGestureSlideAction,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float
    ): Boolean {
        Log.d(TAG, "singleFingerSlideAction isMultiFingerSlide.get() = ${isMultiFingerSlide.get()}")
        // A fling in a sequence where any multi-finger callback ran is dropped, since onUp clears
        // the flag only after the detectors.
        if (!isMultiFingerSlide.get()) {
            FosXRControllerManager.instance.sendTouchEvent(
                fosActor,
                slideEvent,
                startX,
                startY,
                endX,
                endY
            )
        }
        return false
    }

    override fun onSingleTapUp(fosActor: Boolean, motionEvent: MotionEvent): Boolean {
        return false
    }


    /**
     * Neither reads nor sets isMultiFingerSlide, so it is sent even during a multi-finger slide.
     */
    override fun doubleFingerOnTap(fosActor: Boolean): Boolean {
        FosXRControllerManager.instance.sendTouchEvent(
            fosActor,
            FosGestureSlideAction.DOUBLE_FINGER_DOUBLE_TAP
        )
        return false
    }

    override fun multiFingerSlideProcess(
        fosActor: Boolean,
        slideEvent: FosGestureSlideAction,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        moveX: Float,
        moveY: Float
    ): Boolean {
        // Setting the flag before sending suppresses later single-finger callbacks for the rest of
        // this touch.
        if (!isMultiFingerSlide.get()) {
            isMultiFingerSlide.set(true)
        }
        FosXRControllerManager.instance.sendTouchEvent(
            fosActor,
            slideEvent, startX, startY, endX, endY
        )
        return false
    }

    /**
     * Marks the sequence as multi-finger, then sends slideEvent with its points unchanged.
     */
    override fun multiFingerSlideAction(
        fosActor: Boolean,
        slideEvent: FosGestureSlideAction,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float
    ): Boolean {
        if (!isMultiFingerSlide.get()) {
            isMultiFingerSlide.set(true)
        }
        FosXRControllerManager.instance.sendTouchEvent(
            fosActor,
            slideEvent, startX, startY, endX, endY
        )
        return false
    }

    /**
     * The stored float came from an Int measured size, so converting back loses nothing.
     */
    fun getFosTouchPanelWidth(): Int {
        return fosTouchPanelWidth.toInt()
    }

    fun getFosTouchPanelHeight(): Int {
        return fosTouchPanelHeight.toInt()
    }

    internal fun setFosTouchPanelWidth(fosTouchPanelWidth: Float) {
        this.fosTouchPanelWidth = fosTouchPanelWidth
    }

    internal fun setFosTouchPanelHeight(fosTouchPanelHeight: Float) {
        this.fosTouchPanelHeight = fosTouchPanelHeight
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

}
