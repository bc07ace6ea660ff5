/*
 * Draws a vertical slider and calls listener.onUnlock when a drag that begins in the bottom band
 * is pulled far enough up. onTouchEvent only records positions and flags and then requests a
 * redraw. onDraw places the lock image and is also where the unlock is detected, so the callback
 * fires during drawing. hasNotify limits it to one call each time the slider is grabbed.
 */
package com.daltavia.sdk.xr.control.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.R
import com.daltavia.sdk.xr.control.lock.OnFosXRLockListener

class LockView : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        backgroundBackground = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.fos_xr_controller_ic_slider_background
        )
        lockBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.fos_xr_controller_ic_slider_lock
        )
        unlockBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.fos_xr_controller_ic_slider_unlock
        )
        lockCenterY = height - lockBitmap.height / 2f
    }

    companion object {
        private const val TAG = "LockView"
    }

    var listener: OnFosXRLockListener? = null
    private val paint = Paint()
    private val srcRect = Rect()
    private val dstRectF = RectF()
    private lateinit var backgroundBackground: Bitmap
    private lateinit var lockBitmap: Bitmap
    private lateinit var unlockBitmap: Bitmap
    private var downY = 0F
    private var moveY = 0F
    private var lockCenterY = 0F
    private var distance = 0F
    /**
     * True only while a grabbed slider is dragged upward; only then does onDraw make the lock
     * follow the finger.
     */
    private var isCanMove = false
    private var touchLock = false
    /**
     * Cleared on each grab and set after onUnlock, so redraws while the slider is held at the top
     * do not repeat the callback.
     */
    private var hasNotify = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                if (FosXRControllerManager.isDebugController) {
                    Log.e(
                        "onTouchEvent",
                        "DOWN Y:" + downY + " LOCK HEIGHT:" + lockBitmap.height + " HEIGHT:" + height
                    )
                }
                // The grab band is as tall as the lock image, at the bottom of the view: with a
                // height of 700 and a 100 px image, a press strictly between 600 and 700 counts.
                if (downY < height && downY > height - lockBitmap.height) {
                    touchLock = true
                    hasNotify = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                moveY = event.y
                distance = moveY - downY
                // A downward drag, or a drag that began outside the band, leaves the lock at rest.
                isCanMove = distance < 0 && touchLock
                postInvalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releasing resets every flag, so the next draw returns the lock to its resting
                // place.
                downY = 0F
                moveY = 0F
                distance = 0F
                touchLock = false
                isCanMove = false
                postInvalidate()
            }
        }
        // The event is always consumed, so this view receives the rest of the gesture.
        return true
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Resting position: with a 600 px background and 100 px lock and unlock images, top is 600
        // and the background spans 50 to 650.
        var top = backgroundBackground.height + unlockBitmap.height / 2f - lockBitmap.height / 2f
        srcRect.set(0, 0, backgroundBackground.width, backgroundBackground.height)
        dstRectF.set(
            0F,
            unlockBitmap.height / 2f,
            backgroundBackground.width.toFloat(),
            backgroundBackground.height + unlockBitmap.height / 2f
        )
        if (isCanMove) {
            // The lock is centred on the finger: a finger at 300 gives a top of 250, and the
            // background ends at 300.
            top = moveY - lockBitmap.height / 2
            dstRectF.set(
                0F,
                unlockBitmap.height / 2f,
                backgroundBackground.width.toFloat(),
                top+lockBitmap.height/2f
            )
        }
        // With a 100 px lock image this happens once the finger reaches y 50 or less; the lock is
        // pinned at 0 and the unlock is reported.
        if (top <= 0) {
            dstRectF.set(
                0F,
                unlockBitmap.height / 2f,
                backgroundBackground.width.toFloat(),
                0F + lockBitmap.height / 2f
            )
            top = 0F
            Log.i(TAG, "onDraw: unlock success. $listener")
            if(!hasNotify) {
                listener?.onUnlock()
                hasNotify = true
            }
        }
        canvas?.drawBitmap(
            backgroundBackground, srcRect, dstRectF, paint
        )
        canvas?.drawBitmap(lockBitmap, 0F, top, paint)
        canvas?.drawBitmap(unlockBitmap, 0F, 0F, paint)
    }


}
