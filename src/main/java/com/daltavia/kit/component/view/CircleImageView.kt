/*
 * Replaces the normal image drawing entirely. Each onDraw rasterizes the drawable, passes it to
 * toCropped with the view width, and draws the result at the top-left. super.onDraw is never
 * called, so scaleType and imageMatrix do not affect the output.
 */
package com.daltavia.kit.component.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.daltavia.kit.helper.extends_.toCropped

class CircleImageView : AppCompatImageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        if (drawable == null) {
            return
        }

        // Before layout, width and height are 0, so nothing is drawn.
        if (width == 0 || height == 0) {
            return
        }

        // toBitmap defaults to the drawable's intrinsic size. The mutable ARGB_8888 copy is
        // allocated anew on every draw.
        val bitmap = drawable.toBitmap().copy(Bitmap.Config.ARGB_8888, true)
        val toCropped = bitmap?.toCropped(width)
        toCropped?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    companion object {

        private val TAG = CircleImageView::class.java.simpleName
    }
}
