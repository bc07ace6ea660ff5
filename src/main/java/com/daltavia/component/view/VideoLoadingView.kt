/*
 * Shows a white view that pulses while something loads: startAnimation makes it visible and loops
 * a one-second stretch-and-fade, and stopAnimation hides it and clears that animation.
 */
package com.daltavia.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

class VideoLoadingView : View {
    companion object {
        private const val TAG = "LoadingLineView"
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(Color.WHITE)
    }

    fun startAnimation() {
        visibility = VISIBLE
        // Only X scales, from 0.3 to 1.0, while Y stays 1.0. Both pivots are half the view's own
        // size, so it grows outward from the middle.
        val scaleAnimation = ScaleAnimation(
            0.3f, 1.0f, 1.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        val alphaAnimation = AlphaAnimation(1.0f, 0.2f)
        scaleAnimation.apply {
            repeatCount = Animation.INFINITE
            // Both children repeat forever, so the loop runs until stopAnimation clears it.
            alphaAnimation.repeatCount = Animation.INFINITE
        }
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        // The 1000 ms set on the set applies to both children, so each cycle of scaling and fading
        // from alpha 1.0 to 0.2 lasts one second.
        animationSet.duration = 1000
        startAnimation(animationSet)
    }

    fun stopAnimation() {
        visibility = GONE
        clearAnimation()
    }
}
