/*
 * Connects the two-finger double-tap detection of SimpleTwoFingerDoubleTapDetector to the shared
 * listener, tagged with the fosActor given at construction.
 */
package com.daltavia.sdk.xr.control.deprecated.impl

import android.util.Log

import com.daltavia.sdk.xr.control.deprecated.gesture.SimpleTwoFingerDoubleTapDetector
import com.daltavia.sdk.xr.control.listener.OnFosTouchGestureListener

/**
 * 双指双击检测
 */
class FosDoubleFingerOnTapGesture(private val mGestureListener: OnFosTouchGestureListener, private val fosActor: Boolean) :
        SimpleTwoFingerDoubleTapDetector() {

    override fun onTwoFingerDoubleTap() {
        Log.d("FosPanelView", "DoubleFingerOnTapGesture onTwoFingerDoubleTap:双指双击")
        // The listener's return value is ignored.
        mGestureListener.doubleFingerOnTap(fosActor)
    }
}
