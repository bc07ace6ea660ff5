/*
 * Answers ScaleGestureDetector callbacks with log lines only; nothing is passed to
 * mGestureListener.
 */
package com.daltavia.sdk.xr.control.deprecated.impl

import android.util.Log
import android.view.ScaleGestureDetector

import com.daltavia.sdk.xr.control.listener.OnFosTouchGestureListener

/**
 * 双指缩放检测
 */
class FosScaleGestureListener(private val mGestureListener: OnFosTouchGestureListener, fosActor: Boolean) :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {

    private val TAG = "FosScaleGestureListener"

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        Log.d(TAG, "onScaling")
        return false
    }

    /**
     * Returning false tells ScaleGestureDetector to ignore the rest of this gesture, so onScale is
     * not expected to follow.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        Log.d(TAG, "onScaleBegin")
        return false
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {}

}
