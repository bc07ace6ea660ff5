/*
 * Draws a round upload indicator: a thin white ring and a white pie wedge that grows clockwise
 * from twelve o'clock as progress rises. Progress is held as a percentage set through setProgress,
 * which stores it and invalidates the view so onDraw redraws the wedge. The drawing is laid out in
 * the square of the smaller measured side, anchored at the top-left corner.
 */
package com.daltavia.future.me.fragment.me.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class CircleWithProgressView : View {
    private val outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f

    /**
     * All three constructors apply the same paint setup (white stroked outline, white filled
     * wedge, 2dp stroke width), so any change to the look must be made in each of them.
     */
    constructor(context: Context) : super(context) {
        outerCirclePaint.setColor(Color.WHITE)
        progressPaint.setColor(Color.WHITE)
        transparentPaint.setColor(Color.TRANSPARENT)


        outerCirclePaint.setStyle(Paint.Style.STROKE)
        progressPaint.setStyle(Paint.Style.FILL)
        transparentPaint.setStyle(Paint.Style.FILL)
        outerCirclePaint.setStrokeWidth(dpToPx(2f, getContext()))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        outerCirclePaint.setColor(Color.WHITE)
        progressPaint.setColor(Color.WHITE)
        transparentPaint.setColor(Color.TRANSPARENT)
        outerCirclePaint.setStyle(Paint.Style.STROKE)
        progressPaint.setStyle(Paint.Style.FILL)
        transparentPaint.setStyle(Paint.Style.FILL)
        outerCirclePaint.setStrokeWidth(dpToPx(2f, getContext()))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        outerCirclePaint.setColor(Color.WHITE)
        progressPaint.setColor(Color.WHITE)
        transparentPaint.setColor(Color.TRANSPARENT)
        outerCirclePaint.setStyle(Paint.Style.STROKE)
        progressPaint.setStyle(Paint.Style.FILL)
        transparentPaint.setStyle(Paint.Style.FILL)
        outerCirclePaint.setStrokeWidth(dpToPx(2f, getContext()))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only the smaller side is used and both centre coordinates come from it, so in a 200x120
        // view the drawing is a 120px square at the left edge, centred at (60, 60).
        val width = min(measuredWidth, measuredHeight).toFloat()
        val centerX = width / 2
        val centerY = width / 2

        // The outline radius is eleven twelfths of the half-size: for a 120px square that is 60 /
        // 12 * 11 = 55px.
        canvas.drawCircle(centerX, centerY, width / 2 / 12 * 11, outerCirclePaint)

        val ringWidth = dpToPx(2f, context)
        // The wedge radius leaves one ring width on each side: at density 2 the ring is 4px, so a
        // 120px square gives (120 - 8) / 2 = 56px.
        val innerCircleRadius = (width - 2 * ringWidth) / 2
        val innerCircleX1 = centerX - innerCircleRadius
        val innerCircleY1 = centerY - innerCircleRadius
        val innerCircleX2 = centerX + innerCircleRadius

        val outerCircleX1 = innerCircleX1 - ringWidth
        val outerCircleY1 = innerCircleY1 - ringWidth
        val outerCircleX2 = innerCircleX2 + ringWidth
        val outerCircleY2 = innerCircleX2 + ringWidth

        canvas.drawRect(RectF(outerCircleX1, outerCircleY1, outerCircleX2, outerCircleY2), transparentPaint)// 绘制中间透明区域

        // The sweep starts at -90 degrees (the top) and scales progress to degrees, so 25 sweeps
        // 90 degrees; useCenter true closes the arc to the centre as a filled wedge.
        canvas.drawArc(
            innerCircleX1,
            innerCircleY1,
            innerCircleX2,
            innerCircleX2,
            -90f,
            progress * 360 / 100,
            true,
            progressPaint
        )

    }

    /**
     * Takes a percentage; the value is stored as given and invalidate() schedules the redraw that
     * reads it.
     */
    fun setProgress(progress: Int) {
        this.progress = progress.toFloat()
        invalidate()
    }

    /**
     * Scales by the display density, so 2dp becomes 6px at density 3.
     */
    private fun dpToPx(dp: Float, context: Context): Float {
        val density = context.resources.displayMetrics.density
        return dp * density
    }
}
