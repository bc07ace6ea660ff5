/*
 * Serves as the camera library's IAspectRatio TextureView and fits its measured size to a
 * requested aspect ratio. setAspectRatio posts the ratio to the UI thread, which stores it and
 * requests layout. onMeasure then shrinks one side to match the ratio and records the size that
 * getSurfaceWidth and getSurfaceHeight report. invert() makes the measurement treat the width and
 * height specs as swapped.
 */
package com.daltavia.metaverse.video.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import com.jiangdg.ausbc.widget.IAspectRatio
import kotlin.math.abs

class CameraView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    TextureView(context, attributeSet, defStyleAttr), IAspectRatio{

    companion object{
        private const val TAG = "CameraView"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private var mAspectRatio: Double = -1.0
    private var cameraViewWidth = 0
    private var cameraViewHeight = 0
    private var isInvert = false

    init {
        // A rotation of -270 degrees is the same as 90 degrees clockwise.
        rotation = -270f
    }

    fun invert() {
        isInvert = true
    }

    override fun setAspectRatio(width: Int, height: Int) {
        Log.i(TAG, "setAspectRatio: [$width,$height]")
        post {
            setAspectRatio(width.toDouble() / height.toDouble())
        }
    }

    private fun setAspectRatio(aspectRatio: Double) {
        // Negative ratios, including the initial -1 that means unset, are ignored. An unchanged
        // ratio skips a redundant layout pass.
        if (aspectRatio < 0) {
            return
        }
        if (mAspectRatio == aspectRatio) {
            return
        }
        mAspectRatio = aspectRatio
        Log.i(TAG, "AspectRatio = $aspectRatio")
        requestLayout()
    }


    override fun getSurfaceWidth(): Int {
        Log.i(TAG, "getSurfaceWidth: cameraView width size = $cameraViewWidth")
        return cameraViewWidth
    }

    override fun getSurfaceHeight(): Int {
        Log.i(TAG, "getSurfaceWidth: cameraView width size = $cameraViewHeight")
        return cameraViewHeight
    }

    override fun getSurface(): Surface? {
        // Creates a new Surface on each call. Any exception turns into null.
        return runCatching {
            Surface(getSurfaceTexture())
        }.getOrNull()
    }

    override fun postUITask(task: () -> Unit) {
        this.post {
            task.invoke()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = if (isInvert) MeasureSpec.getSize(heightMeasureSpec) else MeasureSpec.getSize(
            widthMeasureSpec
        )
        var h = if (isInvert) MeasureSpec.getSize(widthMeasureSpec) else MeasureSpec.getSize(
            heightMeasureSpec
        )
        // These values include padding when no adjustment follows, and exclude it when one does.
        cameraViewWidth = w
        cameraViewHeight = h
        val widthPadding = paddingLeft + paddingRight
        val heightPadding = paddingTop + paddingBottom
        w -= widthPadding
        h -= heightPadding
        val viewAspectRatio: Double =
            if (isInvert) h.toDouble() / w.toDouble() else w.toDouble() / h.toDouble()
        // Without invert, take specs 1080x1920 with no padding and a ratio of 640/480. The view
        // ratio is 0.5625 and aspectDiff is about 1.37, so h becomes 1080 / 1.333, which is 810.
        // For 1000x1000 with a ratio of 0.5, aspectDiff is -0.5, so w becomes 500. A mismatch
        // within 1% keeps the parent's specs.
        val aspectDiff = mAspectRatio / viewAspectRatio - 1
        Log.i(TAG, "onMeasure: size = [$w,$h]")
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        if (mAspectRatio > 0 && abs(aspectDiff) > 0.01) {
            if (aspectDiff > 0) {
                h = ((if (isInvert) h.toDouble() else w.toDouble()) / mAspectRatio).toInt()
            } else {
                w = ((if (isInvert) w.toDouble() else h.toDouble()) * mAspectRatio).toInt()
            }
            cameraViewWidth = w
            cameraViewHeight = h
            w += widthPadding
            h += heightPadding
            widthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
            heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            Log.d(TAG, "onMeasure: size = [$w,$h]")
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
