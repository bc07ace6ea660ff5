/*
 * Keeps the preview at the camera's width/height ratio. setAspectSize stores the ratio and asks
 * for a new layout, and onMeasure then shrinks one side of the size the parent allows so the view
 * fits inside it.
 */
package com.daltavia.kit.camera.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.Surface
import android.view.TextureView
import kotlin.math.roundToInt

/**
 * TextureView that measures itself to the camera's aspect ratio inside the space it is given.
 */
class FosAspectRatioTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), IAspectRatio {

    /**
     * Width divided by height; it stays -1 until a valid size arrives, which leaves measuring to
     * TextureView.
     */
    private var aspectRatio = -1.0

    override fun setAspectSize(size: Size) {
        if (size.width <= 0 || size.height <= 0) return
        val ratio = size.width.toDouble() / size.height
        if (ratio == aspectRatio) return
        aspectRatio = ratio
        // The layout request is posted so it runs on the view's UI thread.
        post { requestLayout() }
    }

    override val surfaceWidth: Int
        get() = width

    override val surfaceHeight: Int
        get() = height

    override val surface: Surface?
        get() = surfaceTexture?.let { Surface(it) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio <= 0) return
        val w = measuredWidth
        val h = measuredHeight
        if (w == 0 || h == 0) return
        // For 4:3 (1.333) in 1080x1920 the width stays and the height becomes 810; in 1920x1080
        // the height stays and the width becomes 1440.
        if (w.toDouble() / h > aspectRatio) {
            setMeasuredDimension((h * aspectRatio).roundToInt(), h)
        } else {
            setMeasuredDimension(w, (w / aspectRatio).roundToInt())
        }
    }
}
