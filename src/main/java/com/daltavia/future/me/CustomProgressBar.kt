/*
 * Draws a progress ring over the text view's normal content: a light gray full circle and a white
 * arc that grows clockwise from the top. setProgress turns a value out of 100 into a sweep angle
 * and invalidates, and onDraw reads that angle. Center, radius and the 20 px stroke are fixed in
 * pixels.
 */
package com.daltavia.future.me

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomProgressBar : androidx.appcompat.widget.AppCompatTextView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maxProgress = 100f
    private var progress = 0f

    // 绘制圆圈的半径
    private val circleRadius = 100f

    // 圆圈的中心点坐标
    private val centerX = 100f
    private val centerY = 100f

    // 圆圈的起始角度
    private val startAngle = -90f

    fun setProgress(progress: Int) {
        // Example: 25 gives 25 / 100 × 360 = 90°, a quarter ring; the input is not clamped.
        this.progress = progress / maxProgress * 360f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 设置画笔
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 20f
        paint.isAntiAlias = true

        // 绘制灰色圆圈的背景
        paint.color = Color.LTGRAY

        // Radius 100 minus half of the 20 px stroke draws at 90, so the stroke spans 80 to 100 and
        // stays inside the radius.
        canvas.drawCircle(
            centerX,
            centerY,
            circleRadius - paint.strokeWidth / 2,
            paint
        )

        paint.color = Color.WHITE
        // 绘制白色进度
        canvas.drawArc(
            centerX - (circleRadius - paint.strokeWidth / 2),
            centerY - (circleRadius - paint.strokeWidth / 2),
            centerX + (circleRadius - paint.strokeWidth / 2),
            centerY + (circleRadius - paint.strokeWidth / 2),
            startAngle,
            progress,
            false,
            paint
        )
    }
}
