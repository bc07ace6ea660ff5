/*
 * Clips an image view to a rounded rectangle, with a separate radius for each corner. The
 * constructor reads one shared radius and four corner radii from XML attributes, each passed
 * through getDp. Any corner left at zero takes the shared radius. onDraw then rebuilds a single
 * Path from these values on every draw and clips the canvas to it before the superclass paints, so
 * the image appears only inside the shape.
 */
package com.daltavia.kit.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.daltavia.kit.component.R
import com.daltavia.kit.helper.extends_.getDp

class RoundImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // Each attribute defaults to 0, so an absent attribute means a square corner unless the
        // shared radius fills it in.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView)

        radius = getDp(
            typedArray.getInteger(
                R.styleable.RoundImageView_radius,
                0,
            )
        )
        leftTopRadius = getDp(
            typedArray.getInteger(
                R.styleable.RoundImageView_leftTopRadius,
                0,
            )
        )
        rightTopRadius = getDp(
            typedArray.getInteger(
                R.styleable.RoundImageView_rightTopRadius,
                0,
            )
        )
        leftBottomRadius = getDp(
            typedArray.getInteger(
                R.styleable.RoundImageView_leftBottomRadius,
                0,
            )
        )
        rightBottomRadius = getDp(
            typedArray.getInteger(
                R.styleable.RoundImageView_rightBottomRadius,
                0,
            )
        )

        // radius 已换算为像素，未单独设置的角直接使用它
        if (radius != 0) {
            // Zero also means unset, so a corner set to 0 in XML still receives the shared radius;
            // for example, radius 8 with rightTopRadius 4 gives corners 8, 4, 8, 8.
            if (leftTopRadius == 0) {
                leftTopRadius = radius
            }
            if (rightTopRadius == 0) {
                rightTopRadius = radius
            }
            if (leftBottomRadius == 0) {
                leftBottomRadius = radius
            }
            if (rightBottomRadius == 0) {
                rightBottomRadius = radius
            }
        }

        // Recycled only after all five reads; the typed array must not be used after this.
        typedArray.recycle()
    }

    /**
     * Reused across draws and reset at the start of each clipping pass rather than reallocated.
     */
    private val path = Path()

    /**
     * Property initializers run before the secondary constructor body, so these zeros are replaced
     * by the attribute values read there.
     */
    private var radius = 0

    private var leftTopRadius = 0
    private var rightTopRadius = 0
    private var leftBottomRadius = 0
    private var rightBottomRadius = 0

    override fun onDraw(canvas: Canvas) {
        // Clipping is skipped unless each dimension exceeds the larger radii on its two sides
        // combined. For example, width 100 with left corners 10 and 20 and right corners 30 and 5
        // needs 100 > 20 + 30, which holds.
        if (width > (leftTopRadius.coerceAtLeast(leftBottomRadius) + rightTopRadius.coerceAtLeast(
                rightBottomRadius
            ))
            && height > (leftTopRadius.coerceAtLeast(rightTopRadius) + leftBottomRadius.coerceAtLeast(
                rightBottomRadius
            ))
        ) {

            path.reset()

            path.moveTo(leftTopRadius.toFloat(), 0f)

            path.lineTo((width - rightTopRadius).toFloat(), 0f)
            // Each corner is a quadratic curve whose control point is the view's corner, which
            // approximates a circular arc rather than drawing one exactly.
            path.quadTo(width.toFloat(), 0f, width.toFloat(), rightTopRadius.toFloat())

            path.lineTo(width.toFloat(), (height - rightBottomRadius).toFloat())
            path.quadTo(
                width.toFloat(),
                height.toFloat(),
                (width - rightBottomRadius).toFloat(),
                height.toFloat()
            )

            path.lineTo(leftBottomRadius.toFloat(), height.toFloat())
            path.quadTo(0f, height.toFloat(), 0f, (height - leftBottomRadius).toFloat())

            path.lineTo(0f, leftTopRadius.toFloat())
            // The last curve returns to the start point at (leftTopRadius, 0), closing the outline
            // that becomes the clip.
            path.quadTo(0f, 0f, leftTopRadius.toFloat(), 0f)

            canvas.clipPath(path)
        }

        // Runs whether or not the clip was applied, so the image is drawn unclipped when the size
        // check fails.
        super.onDraw(canvas)
    }
}
