/*
 * Converts one-finger GestureDetector callbacks into calls on the shared gesture listener, each
 * tagged with fosActor. On every call, scroll and fling end points are clamped to the range from 0
 * to the panel width and height read from panelController. A scroll is reported as a move with its
 * raw distances. A fling becomes one of four directional slides when one axis dominates and its
 * speed exceeds the threshold; otherwise nothing is sent. Taps pass through as confirmed single
 * taps and double taps.
 */
package com.daltavia.sdk.xr.control.deprecated.impl

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent

import com.daltavia.sdk.xr.control.deprecated.FosGestureSlideAction
import com.daltavia.sdk.xr.control.listener.OnFosTouchGestureListener

class FosSingleFingerSlideGesture(
    private val mGestureListener: OnFosTouchGestureListener,
    private val fosActor: Boolean,
    private val panelController: FosDefaultTouchViewListener
) : GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {

    var TAG = "SingleFingerSlide"

    /**
     * Pixels per second, compared with the absolute velocity on the dominant axis.
     */
    private val minVelocity = 50

    /**
     * The listener's result is discarded.
     */
    override fun onDown(e: MotionEvent): Boolean {
        mGestureListener.onDown(e)
        return false
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        Log.d(
            TAG,
            "onScroll e1.x:${e1.x} e1.y:${e1.y} e2.x:${e2.x} e2.y:${e2.y}  distanceX:$distanceX distanceY:$distanceY"
        )
        // Clamp: with width 1080, an e2.x of -12 gives 0, 1200 gives 1080 and 500 stays 500; y is
        // clamped the same way against the height.
        val endX = if (e2.x <= 0) 0F else e2.x
        val newEndX =
            if (endX >= panelController.getFosTouchPanelWidth()) panelController.getFosTouchPanelWidth()
                .toFloat() else endX


        val endY = if (e2.y <= 0) 0F else e2.y
        val newEndY =
            if (endY >= panelController.getFosTouchPanelHeight()) panelController.getFosTouchPanelHeight()
                .toFloat() else endY
        // Only the end point is clamped; the start is e1's raw position.
        return mGestureListener.singleFingerOnSlideProcess(
            fosActor,
            e1.x,
            e1.y,
            newEndX,
            newEndY,
            distanceX,
            distanceY
        )
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(
        e1: MotionEvent, e2: MotionEvent,
        velocityX: Float, velocityY: Float
    ): Boolean {
        val count = e2.pointerCount
        Log.d(TAG, "onFling count:$count")
        Log.d(TAG, "onFling e1.x:${e1.x} e1.y:${e1.y} e2.x:${e2.x} e2.y:${e2.y}")

        val endX = if (e2.x <= 0) 0F else e2.x
        val newEndX =
            if (endX >= panelController.getFosTouchPanelWidth()) panelController.getFosTouchPanelWidth()
                .toFloat() else endX


        val endY = if (e2.y <= 0) 0F else e2.y
        val newEndY =
            if (endY >= panelController.getFosTouchPanelHeight()) panelController.getFosTouchPanelHeight()
                .toFloat() else endY


        // Both tests use the clamped end and truncate to Int, so equal truncated distances make
        // neither true; e.g. 30.7 and 30.2 both become 30 and no slide is sent.
        val isHorizontalMove = Math.abs((e1.x - newEndX).toInt()) > Math.abs((e1.y - newEndY).toInt())
        val isVerticalMove = Math.abs((e1.y - newEndY).toInt()) > Math.abs((e1.x - newEndX).toInt())
        // The sign uses raw e2; e.g. e1.x 400, e2.x 150, vertical distance 40 and velocityX -900
        // give SINGLE_SLIDE_LEFT, since 250 > 40 and 900 > 50.
        if (e1.x - e2.x > 0 && isHorizontalMove && Math.abs(velocityX) > minVelocity) {
            return mGestureListener.singleFingerSlideAction(
                fosActor,
                FosGestureSlideAction.SINGLE_SLIDE_LEFT,
                e1.x,
                e1.y,
                newEndX,
                newEndY
            )
        } else if (e1.x - e2.x < 0 && isHorizontalMove && Math.abs(velocityX) > minVelocity) {
            return mGestureListener.singleFingerSlideAction(
                fosActor,
                FosGestureSlideAction.SINGLE_SLIDE_RIGHT,
                e1.x,
                e1.y,
                newEndX,
                newEndY
            )
        } else if (e1.y - e2.y > 0 && isVerticalMove && Math.abs(velocityY) > minVelocity) {
            // y grows downward, so a decreasing y gives SINGLE_SLIDE_UP.
            return mGestureListener.singleFingerSlideAction(
                fosActor,
                FosGestureSlideAction.SINGLE_SLIDE_UP,
                e1.x,
                e1.y,
                newEndX,
                newEndY
            )
        } else if (e1.y - e2.y < 0 && isVerticalMove && Math.abs(velocityY) > minVelocity) {
            return mGestureListener.singleFingerSlideAction(
                fosActor,
                FosGestureSlideAction.SINGLE_SLIDE_DOWN,
                e1.x,
                e1.y,
                newEndX,
                newEndY
            )
        }
        // Reached when no axis dominates or the speed on the dominant axis is 50 or less.
        return false
    }

    /**
     * GestureDetector calls this only once a double tap is ruled out; FosDefaultTouchViewListener
     * sends nothing for it.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        Log.d(TAG, "onSingleTapConfirmed:单指单击")
        mGestureListener.onSingleTapUp(fosActor, e)
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        Log.d(TAG, "onDoubleTap:单指双击")
        mGestureListener.onDoubleTap(fosActor, e)
        return false
    }

    /**
     * Returning true marks each event of a double-tap gesture as handled, which feeds into the
     * combined result in FosPanelGestureRepository.
     */
    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }
}
