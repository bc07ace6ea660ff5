package com.daltavia.kit.camera2.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A tip over the camera preview (e.g. the flash when a picture is taken): shown with its text for a
 * given time, then hidden.
 */
class TipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val hideTask = Runnable { visibility = GONE }

    fun show(tip: String, duration: Long) {
        removeCallbacks(hideTask)
        text = tip
        visibility = VISIBLE
        postDelayed(hideTask, duration)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hideTask)
        super.onDetachedFromWindow()
    }
}
