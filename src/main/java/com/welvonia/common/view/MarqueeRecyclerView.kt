/*
 * Makes a RecyclerView scroll itself: attaching posts a step that moves 2 px every 40 ms (about 50
 * px per second) and reposts itself, and a touch or detach removes the pending step.
 */
package com.welvonia.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that scrolls itself slowly while shown, like a marquee, and stops when touched or
 * detached.
 */
class MarqueeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val scrollStep = Runnable { step() }

    private fun step() {
        if (canScrollVertically(1)) {
            scrollBy(0, STEP_PX)
        } else {
            // At the bottom the list jumps back to item 0 instead of scrolling upward.
            scrollToPosition(0)
        }
        postDelayed(scrollStep, STEP_DELAY_MS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(scrollStep, STEP_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollStep)
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(e: android.view.MotionEvent): Boolean {
        // Nothing posts the step again after a touch, so scrolling stays stopped until the view is
        // next attached.
        removeCallbacks(scrollStep)
        return super.onTouchEvent(e)
    }

    companion object {
        private const val STEP_PX = 2
        private const val STEP_DELAY_MS = 40L
    }
}
