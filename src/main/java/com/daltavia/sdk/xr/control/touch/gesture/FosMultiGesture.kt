/*
 * Detects directional swipes made with two or more fingers, fed one raw MotionEvent at a time.
 * While the gesture is active, each event goes into a shared VelocityTracker and updates the
 * cached focus point. ACTION_POINTER_DOWN stores a copy of its event as the start reference. On
 * ACTION_POINTER_UP, that copy and the lifting event are compared, using the proxy's averaged
 * positions and the summed pointer velocity, to pick a direction for the callback. ACTION_UP or
 * ACTION_CANCEL ends the gesture and recycles the tracker, so a POINTER_DOWN must come before any
 * POINTER_UP can report an action.
 */
package com.daltavia.sdk.xr.control.touch.gesture

import android.graphics.PointF
import android.view.MotionEvent
import android.view.VelocityTracker

import com.daltavia.sdk.xr.control.constants.FosGestureAction
import com.daltavia.sdk.xr.control.operator.OnFosGestureCallback
import com.daltavia.sdk.xr.control.touch.FosTouchProxy
import kotlin.math.abs

/**
 * 多指手势实现类
 */
internal class FosMultiGesture(private val proxy: FosTouchProxy, private val callback: OnFosGestureCallback) {
    private var focusPoint: PointF? = null
    private var lastMultiEvent: MotionEvent? = null
    private var velocityTracker: VelocityTracker? = null
    private var isMultiGesture = false

    /**
     * 多屏幕手势返回方法
     *
     * @param event
     * @return
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount == 1 && event.actionMasked == MotionEvent.ACTION_DOWN) {
            // 如果是单屏事件则不拦截
            return false
        }
        // Once the flag is set, events with a single pointer are still consumed until UP or
        // CANCEL. An example is the MOVE events after one of two fingers lifts.
        if (event.pointerCount < 2 && !isMultiGesture) {
            //如果只有一个点并且多指手势未激活 则退出
            return false
        }
        // Recomputed on each event. UP and CANCEL clear it, so those final events return false
        // from this method.
        isMultiGesture = event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL
        val focusPoint = proxy.getMotionAvg(event)
        // The tracker is obtained lazily and kept across events until UP or CANCEL recycles it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        if (velocityTracker != null) {
            velocityTracker!!.addMovement(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> this.focusPoint = focusPoint
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Too many pointers: the event is still consumed, but the focus point and start
                // snapshot are not updated, although the tracker has already recorded the event.
                if (!checkPointCount(event)) {
                    return true
                }
                this.focusPoint = focusPoint
                // Each later POINTER_DOWN replaces the snapshot, so adding a third finger restarts
                // the start reference.
                lastMultiEvent = MotionEvent.obtain(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!checkPointCount(event)) {
                    //点数不符合则退出
                    return true
                }
                this.focusPoint = focusPoint
            }

            // The result of the swipe detection is not returned here; the caller only sees
            // isMultiGesture.
            MotionEvent.ACTION_POINTER_UP -> onActionPointUp(event, focusPoint)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                }
                // Nulling lets the next gesture obtain a fresh tracker.
                velocityTracker = null
            }

            else -> {}
        }
        return isMultiGesture
    }

    /**
     * pointerCount on POINTER_UP still includes the lifting finger, so two fingers with one
     * lifting gives 2.
     */
    private fun onActionPointUp(event: MotionEvent, avgPointF: PointF): Boolean {
        focusPoint = avgPointF
        if (!checkPointCount(event)) {
            return false
        }
        val velocityAvg = getVelocityAvg(event) ?: return false
        // No POINTER_DOWN snapshot was taken in this stream, so no start position exists.
        if (lastMultiEvent == null) return false
        return getMultiGestureAction(lastMultiEvent!!, event, velocityAvg)
    }

    /**
     * 根据开始和结束事件信息判定手势,返回是否有效手势
     *
     * @param startEvent
     * @param endEvent
     * @param velocity   启动速度
     * @return
     */
    private fun getMultiGestureAction(startEvent: MotionEvent, endEvent: MotionEvent, velocity: PointF): Boolean {
        // 结束点限制在触摸区域内
        val startCenter = proxy.getMotionAvg(startEvent)
        val endPoint = proxy.getMotionAvg(endEvent)
        // Clamping uses strict comparisons, so an end point exactly at 0 or at the size is kept as
        // is.
        val x = if (endPoint.x < 0) 0f else if (endPoint.x > proxy.touchSize.width) proxy.touchSize.width else endPoint.x
        val y = if (endPoint.y < 0) 0f else if (endPoint.y > proxy.touchSize.height) proxy.touchSize.height else endPoint.y
        val endCenter = PointF(x.toFloat(), y.toFloat())
        // 必须是有效速度
        val isHorizontalMoved = abs(startCenter.x - endCenter.x) > abs(startCenter.y - endCenter.y)
        val isVerticalMoved = abs(startCenter.y - endCenter.y) > abs(startCenter.x - endCenter.x)
        val gestureAction: FosGestureAction
        // Equal displacements on both axes match neither branch and give no action.
        if (isHorizontalMoved && proxy.isValidVelocity(velocity.x)) {
            gestureAction = if (startCenter.x - endCenter.x > 0) FosGestureAction.LEFT else FosGestureAction.RIGHT
        } else if (isVerticalMoved && proxy.isValidVelocity(velocity.y)) {
            gestureAction = if (startCenter.y - endCenter.y > 0) FosGestureAction.UP else FosGestureAction.DOWN
        } else {
            return false
        }
        // The reported count is taken from the lifting event, including the finger that is
        // leaving.
        return callback.onGestureAction(gestureAction, endEvent.pointerCount, startCenter, endCenter)
    }

    /**
     * 是否符合多指手势的点数
     *
     * @param event 相应事件
     * @return 如果在有效范围内则返回true
     */
    private fun checkPointCount(event: MotionEvent): Boolean {
        val count = proxy.supportPointCount
        // Example: supportPointCount 3 with four fingers gives 4, outside 1..3, so the event is
        // rejected. A count below 1 makes the range empty and rejects every event.
        return event.pointerCount in 1..count
    }

    /**
     * 获取平均速度
     *
     * @param event
     * @return
     */
    private fun getVelocityAvg(event: MotionEvent): PointF? {
        if (velocityTracker == null) {
            return null
        }
        //计算速度矢量
        velocityTracker!!.computeCurrentVelocity(
            1000,
            proxy.viewConfig.scaledMaximumFlingVelocity.toFloat()
        )
        // 每个点的速度求和
        var tmpVx = 0f
        var tmpVy = 0f
        val pointCount = event.pointerCount
        // Velocities are summed, not divided by the count: two fingers at 800 px/s each give 1600.
        for (i in 0 until pointCount) {
            tmpVx += velocityTracker!!.getXVelocity(i)
            tmpVy += velocityTracker!!.getYVelocity(i)
        }
        // Clearing means a later POINTER_UP in the same gesture measures only the movements added
        // after this one.
        velocityTracker!!.clear()
        return PointF(tmpVx, tmpVy)
    }

    companion object {
        private const val TAG = "FosMultiGesture"
    }
}
