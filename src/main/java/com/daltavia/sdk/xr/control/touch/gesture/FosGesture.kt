/*
 * Turns single-pointer callbacks from Android's GestureDetector into calls on
 * OnFosGestureCallback. Scroll steps pass on the latest event, a fling is sorted into one of four
 * directions, and confirmed single taps and double taps are forwarded. A fling's end point is
 * clamped to proxy.touchSize, but the direction sign and the reported start point use raw
 * coordinates.
 */
package com.daltavia.sdk.xr.control.touch.gesture

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent

import com.daltavia.sdk.xr.control.constants.FosGestureAction
import com.daltavia.sdk.xr.control.operator.OnFosGestureCallback
import com.daltavia.sdk.xr.control.touch.FosTouchProxy
import kotlin.math.abs

/**
 * 手势检测类
 */
internal class FosGesture(private val proxy: FosTouchProxy, private val callback: OnFosGestureCallback) : GestureDetector.SimpleOnGestureListener() {
    /**
     * 重写滑动方法
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return callback.onGestureTouchEvent(e2)
    }

    /**
     * 重写滑动方法 可以获取速度 用于判断快速滑动和慢动作
     *
     * @param e1        开始
     * @param e2        结束
     * @param velocityX 水平速度
     * @param velocityY 垂直速度
     * @return
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val endPoint = getPointInView(e2)
        // 当坐标出界，手动处理
        // 向左滑动
        val isHorizontalMoved = abs((e1.x - endPoint.x).toInt()) > abs((e1.y - endPoint.y).toInt())
        val isVerticalMoved = abs((e1.y - endPoint.y).toInt()) > abs((e1.x - endPoint.x).toInt())
        val minVelocity = callback.getMinVelocity()
        val gestureAction: FosGestureAction
        // Horizontal wins over vertical. Example: e1 (100,50), e2 (30,60), velocityX -900, minimum
        // 500: 70 > 10 so horizontal, 100-30 > 0 and 900 > 500, giving LEFT.
        gestureAction = if (e1.x - e2.x > 0 && isHorizontalMoved && abs(velocityX) > minVelocity) {
            FosGestureAction.LEFT
        } else if (e1.x - e2.x < 0 && isHorizontalMoved && abs(velocityX) > minVelocity) {
            // 向右滑动
            FosGestureAction.RIGHT
        } else if (e1.y - e2.y > 0 && isVerticalMoved && abs(velocityY) > minVelocity) {
            // 向上滑动
            FosGestureAction.UP
        } else if (e1.y - e2.y < 0 && isVerticalMoved && abs(velocityY) > minVelocity) {
            // 向下滑动
            FosGestureAction.DOWN
        } else {
            // No axis dominated, or the speed on that axis did not exceed the minimum, so the
            // fling is reported as unhandled.
            return false
        }
        // Single-finger flings always report a pointer count of 1.
        return callback.onGestureAction(gestureAction, 1, PointF(e1.x, e1.y), endPoint)
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return callback.onGestureClick()
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return callback.onGestureDoubleClick()
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }

    /**
     * 获取当期坐标对应的点
     *
     * @param event
     * @return
     */
    private fun getPointInView(event: MotionEvent): PointF {
        // Values at or below 0 become 0, and values at or beyond the touch size become that size.
        val x = if (event.x <= 0) 0f else if (event.x >= proxy.touchSize.width) proxy.touchSize.width else event.x
        val y = if (event.y <= 0) 0f else if (event.y >= proxy.touchSize.height) proxy.touchSize.height else event.y
        return PointF(x.toFloat(), y.toFloat())
    }

    companion object {
        private const val TAG = "[FosGesture]Single"
    }
}
