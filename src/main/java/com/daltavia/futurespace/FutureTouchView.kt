/*
 * Maps XR controller gestures to media-control custom key events while the controller is in media
 * mode. The caller pushes state in through setControllerMode, setMediaState and setLikeState. The
 * gesture callbacks read that state, build a DispatchCustomData with an empty payload and send it
 * through FosXRControllerManager. Until setControllerMode(1) is called, every gesture callback
 * returns false and sends nothing. The view never updates mediaState or likeState itself, so the
 * caller must report each change back for the next toggle to be correct.
 */
package com.daltavia.futurespace

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import com.daltavia.futurespace.data.FutureSpaceCustomValue
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.constants.FosGestureAction
import com.daltavia.sdk.xr.control.data.DispatchCustomData
import com.daltavia.sdk.xr.control.touch.AbstractTouchView

/**
 * 手势事件封装
 */
class FutureTouchView: AbstractTouchView {

    companion object {
        private const val TAG = "FutureTouchView"
    }

    /**
     * Only the value 1 counts as media mode, so the default 0 leaves every gesture unhandled.
     */
    private var mode = 0
    /**
     * The last playback state reported by the caller; while it is null, single clicks return
     * false.
     */
    private var mediaState: FutureSpaceCustomValue? = null

    private var likeState: FutureSpaceCustomValue? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Raw touch events are never consumed here; only the higher-level gesture callbacks act.
     */
    override fun onGestureTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onGestureAction(
        action: FosGestureAction,
        pointCount: Int,
        start: PointF,
        end: PointF
    ): Boolean {
        if (!isMediaMode()) {
            return false
        }
        // 如果媒体播放没有开启 则不允许响应该事件
        val value = when (action) {
            FosGestureAction.UP -> FutureSpaceCustomValue.NEXT
            FosGestureAction.DOWN -> FutureSpaceCustomValue.LAST
            else -> return false
        }
        Log.i(TAG, "onGestureAction: 播放切换 $value")
        FosXRControllerManager.getInstance().sendCustomKeyEvent(
            DispatchCustomData(value.event, "")
        )
        return true
    }

    override fun onGestureClick(): Boolean {
        if (!isMediaMode()){
            return false
        }
        // 如果媒体播放没开启 则不允许继续处理该事件
        val dispatchCustomData = when(mediaState){
            FutureSpaceCustomValue.MEDIA_PLAY -> {
                DispatchCustomData(FutureSpaceCustomValue.MEDIA_PAUSE.event, "")
            }
            FutureSpaceCustomValue.MEDIA_PAUSE -> {
                DispatchCustomData(FutureSpaceCustomValue.MEDIA_PLAY.event, "")
            }
            else -> {
                return false
            }
        }
        Log.i(TAG, "onGestureClick: 修改视频播放状态 $dispatchCustomData")
        FosXRControllerManager.getInstance().sendCustomKeyEvent(dispatchCustomData)
        return true
    }

    override fun onGestureDoubleClick(): Boolean {
        if (!isMediaMode()){
            return false
        }
        Log.i(TAG, "onGestureDoubleClick: 修改视频喜欢状态")
        // The same toggle applies to likeState, where LIKE sends UNLIKE and UNLIKE sends LIKE; an
        // unset state returns false even though the log line above has already been written.
        val dispatchCustomData = when(likeState) {
            FutureSpaceCustomValue.LIKE -> {
                DispatchCustomData(FutureSpaceCustomValue.UNLIKE.event, "")
            }
            FutureSpaceCustomValue.UNLIKE -> {
                DispatchCustomData(FutureSpaceCustomValue.LIKE.event, "")
            }
            else -> {
                return false
            }
        }
        FosXRControllerManager.getInstance().sendCustomKeyEvent(dispatchCustomData)
        return true
    }

    /// 是否是播放模式
    private fun isMediaMode(): Boolean {
        return mode == 1
    }

    fun setControllerMode(mode: Int) {
        this.mode = mode
    }

    fun setMediaState(event: FutureSpaceCustomValue) {
        this.mediaState = event
    }

    fun setLikeState(event: FutureSpaceCustomValue) {
        this.likeState = event
    }
}
