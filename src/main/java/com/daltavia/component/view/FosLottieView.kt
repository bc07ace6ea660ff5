/*
 * Makes a Lottie view a double-tap target. A touch down within 500 ms of the previous event spawns
 * a separate LottieAnimationView centred on the touch inside the given FrameLayout, plays the like
 * animation in it and removes it when the animation ends. Nothing happens until
 * setOnTouchListenerCallback installs the listener and stores the callback that hears each double
 * tap. Other events are not consumed.
 */
package com.daltavia.component.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.daltavia.kit.helper.extends_.dp

/**
 * 双击动效view：在点击范围内，出现 like_on_center_anim 动效
 */
class FosLottieView: LottieAnimationView {
    /**
     * Time of the last touch event of any action that the listener saw.
     */
    private var lastClickTime = 0L

    /**
     * 在点击范围内，出现 like_on_center_anim 动效
     */
    private var witdh = 240
    /**
     * Size of each spawned animation in dp, converted with the dp extension before it becomes a
     * layout size.
     */
    private var height = 240

    private var touchListenerCallback: TouchListenerCallback? = null

    fun setOnTouchListenerCallback(callback: TouchListenerCallback, frameLayout: FrameLayout) {
        touchListenerCallback = callback
        imageAssetsFolder = "images"
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val currentTimeMillis = System.currentTimeMillis()
                // The gap is measured against the last event of any kind, for example the first
                // tap's ACTION_UP. Down at 0 ms, up at 80 and down at 400 give 320 < 500, which is
                // a double tap.
                if (currentTimeMillis - lastClickTime < 500) {
                    // Subtracting frameLayout's screen position converts the raw screen position
                    // into frameLayout coordinates.
                    val location = IntArray(2)
                    frameLayout.getLocationOnScreen(location)
                    val x = event.rawX - location[0]
                    val y = event.rawY - location[1]
                    val params = FrameLayout.LayoutParams(witdh.dp, height.dp)
                    // params.width / 2 and params.height / 2 centre the animation on the touch.
                    params.leftMargin = x.toInt() - (params.width / 2)
                    params.topMargin = y.toInt() - (params.height / 2)
                    val newLottie = LottieAnimationView(context)
                    newLottie.imageAssetsFolder = "images"
                    frameLayout.addView(newLottie, params)
                    // Resetting the time here lets a quick third tap start another animation.
                    lastClickTime = currentTimeMillis
                    onContinuityLike(newLottie, frameLayout)
                    // The listener is installed on this view, so v is always a FosLottieView.
                    touchListenerCallback?.onTouch(v as FosLottieView, event)
                    return@setOnTouchListener true
                }
            }
            lastClickTime = System.currentTimeMillis()
            // Returning false leaves every other event to the view's normal handling.
            return@setOnTouchListener false
        }
    }

    /**
     * 播放点赞动画，结束后移除
     */
    private fun onContinuityLike(newLottie: LottieAnimationView, playerView: FrameLayout) {
        // The spawned view is removed only in onAnimationEnd. The listener is added before
        // playback starts, so the end is not missed.
        newLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                playerView.removeView(newLottie)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        //对应的json文件名
        newLottie.setAnimation("like_on_center_anim.json")
        //开始动画
        newLottie.playAnimation()
    }

    interface TouchListenerCallback{
        fun onTouch(view: FosLottieView, event: MotionEvent)
    }

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)
}
