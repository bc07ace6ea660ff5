/*
 * Feeds each MotionEvent to four detectors: a GestureDetector for one finger, a
 * ScaleGestureDetector, a multi-finger slide detector and a two-finger double-tap detector, each
 * reporting to the same listener with fosActor attached. The same listener is also handed to the
 * single-finger and multi-finger detectors as panel controller, so callbacks and size reads share
 * one object's state. After every detector has seen an ACTION_UP, onUp resets that state for the
 * next touch.
 */
package com.daltavia.sdk.xr.control.deprecated

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import com.daltavia.sdk.xr.control.deprecated.impl.FosDefaultTouchViewListener
import com.daltavia.sdk.xr.control.deprecated.impl.FosDoubleFingerOnTapGesture
import com.daltavia.sdk.xr.control.deprecated.impl.FosMultiFingerSlideGesture
import com.daltavia.sdk.xr.control.deprecated.impl.FosScaleGestureListener
import com.daltavia.sdk.xr.control.deprecated.impl.FosSingleFingerSlideGesture
import com.daltavia.sdk.xr.control.listener.OnFosTouchGestureListener

/**
 * 触摸手势执行器，用于接收TouchEvent事件
 */
class FosPanelGestureRepository(
    context: Context,
    fosActor: Boolean,
    fosPanelController: FosDefaultTouchViewListener
) {

    private val mGestureListener: OnFosTouchGestureListener

    /* 单指滑动检测 */
    private val mGestureDetector: GestureDetector

    /* 双指缩放检测 */
    private val mScaleDetector: ScaleGestureDetector

    /* 多指滑动检测 */
    private val mFosMultiFingerSlide: FosMultiFingerSlideGesture

    /* 双指双击检测 */
    private val mDoubleFingerOnTap: FosDoubleFingerOnTapGesture

    init {
        mGestureListener = fosPanelController
        mGestureDetector = GestureDetector(
            context,
            FosSingleFingerSlideGesture(mGestureListener, fosActor, fosPanelController)
        )
        mScaleDetector = ScaleGestureDetector(
            context,
            FosScaleGestureListener(mGestureListener, fosActor)
        )
        mFosMultiFingerSlide =
            FosMultiFingerSlideGesture(context, mGestureListener, fosActor, fosPanelController)
        mDoubleFingerOnTap = FosDoubleFingerOnTapGesture(mGestureListener, fosActor)
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        // Non-short-circuit or, so every detector sees every event even after an earlier one
        // returns true.
        val result = mGestureDetector.onTouchEvent(event) or
                mScaleDetector.onTouchEvent(event) or
                mFosMultiFingerSlide.onTouchEvent(event) or
                mDoubleFingerOnTap.onTouchEvent(event)
        // Kept after dispatch so a fling reported on this same up event still sees the sequence's
        // flags before onUp clears them.
        if (event.action == MotionEvent.ACTION_UP) {
            mGestureListener.onUp(event)
        }
        return result
    }
}
