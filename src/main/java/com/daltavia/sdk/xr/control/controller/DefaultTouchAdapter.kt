/*
 * Backs a grid of touch cells, ten per row, and lights the cell under the finger plus its four
 * neighbours. onTouch maps the event's x and y onto cells of width/10 by height/19, changes the
 * state of the matching FosTouchPoint items and calls notifyDataSetChanged. getView then turns
 * each item's state into a drawable and an alpha. The five point fields remember the cells lit by
 * the last down or move, so the next event can set them back to default first.
 */
package com.daltavia.sdk.xr.control.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.daltavia.sdk.xr.control.R
import com.daltavia.sdk.xr.control.data.FosTouchPoint
import com.daltavia.sdk.xr.control.databinding.FosXrControllerItemDefaultTouchBinding

class DefaultTouchAdapter(context: Context, private val list: List<FosTouchPoint>) :
    BaseAdapter() {

    companion object {
        private const val TAG = "DefaultTouchAdapter"
    }


    /**
     * Cells lit by the last ACTION_DOWN or ACTION_MOVE; null when there was none at that side.
     */
    private var leftPoint: FosTouchPoint? = null
    private var rightPoint: FosTouchPoint? = null
    private var topPoint: FosTouchPoint? = null
    private var bottomPoint: FosTouchPoint? = null
    private var centerPoint: FosTouchPoint? = null

    private val layoutInflater by lazy { LayoutInflater.from(context) }

    override fun getCount(): Int {
        return this.list.size
    }

    override fun getItem(position: Int): FosTouchPoint? {
        // Positions at or past the end yield null, which onTouch treats as off-grid; negative
        // positions are not checked here.
        if (position >= this.list.size) return null
        return this.list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: Holder? = null
        // A recycled row view carries its Holder in its tag, set below, so the binding is reused
        // instead of inflated again.
        convertView?.let {
            if (it.tag is Holder) {
                holder = it.tag as Holder
            }
        }
        if (null == holder) {
            holder = Holder(
                FosXrControllerItemDefaultTouchBinding.inflate(
                    layoutInflater
                )
            )
        }
        getItem(position)?.let {
            // Default and highlighted cells draw fully opaque; mid-light neighbours use their own
            // drawable at 40% alpha.
            val drawableAlpha = when (it.state) {
                FosTouchPoint.State.SHOW_DEFAULT -> {
                    Pair(
                        R.drawable.fos_xr_controller_shape_default_gridview_point,
                        1.0f
                    )
                }
                FosTouchPoint.State.SHOW_HIGH_LIGHT -> {
                    Pair(
                        R.drawable.fos_xr_controller_shape_default_gridview_point_high_light,
                        1.0f
                    )
                }
                FosTouchPoint.State.SHOW_MID_LIGHT -> {
                    Pair(
                        R.drawable.fos_xr_controller_shape_default_gridview_point_mid_light,
                        0.4f
                    )
                }
            }
            holder?.bind?.apply {
                itemTouchItem.setImageResource(drawableAlpha.first)
                itemTouchItem.alpha = drawableAlpha.second
            }
        }
        holder?.apply {
            bind.root.tag = this
        }
        return holder!!.bind.root
    }

    fun onTouch(motionEvent: MotionEvent, width: Int, height: Int) {
        // For example, width 500 and height 950 give 50 by 50 cells, so a touch at (120, 75)
        // yields sampleX 2.4 and sampleY 1.5, and index 2 + 1 * 10 = 12.
        val sampleWidth = width / 10f
        val sampleHeight = height / 19f

        val sampleX = motionEvent.x / sampleWidth
        val sampleY = motionEvent.y / sampleHeight
        // A touch left of or above the view clears all lit cells; the negated form also resets
        // when either value is NaN.
        if (!(sampleX >= 0 && sampleY >= 0)) {
            reset()
            return
        }
        val index = Math.floor(sampleX.toDouble()).toInt() + Math.floor(sampleY.toDouble())
            .toInt() * 10
        // Indices past the last item return null and reset.
        val point = getItem(index)
        if (null == point) {
            reset()
            return
        }
        if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_MOVE) {
            // Old lit cells go back to default before new ones are set, so a former neighbour that
            // is now the centre ends up highlighted.
            centerPoint?.let {
                setPointState(it)
                setPointState(this.leftPoint)
                setPointState(this.rightPoint)
                setPointState(this.topPoint)
                setPointState(this.bottomPoint)
            }

            setPointState(point, FosTouchPoint.State.SHOW_HIGH_LIGHT)
            centerPoint = point
            val leftIndex = point.index - 1
            val rightIndex = point.index + 1
            val topIndex = point.index - 10
            val bottomIndex = point.index + 10
            var left: FosTouchPoint? = null
            // Skips the left cell for column 0: point 20 gives leftIndex 19 and (19 + 1) % 10 ==
            // 0, which would be the previous row's end.
            if (leftIndex >= 0 && ((leftIndex + 1) % 10 != 0)) {
                left = getItem(leftIndex)
                setPointState(left, FosTouchPoint.State.SHOW_MID_LIGHT)
            }
            this.leftPoint = left

            var top: FosTouchPoint? = null
            if (topIndex >= 0) {
                top = getItem(topIndex)
                setPointState(top, FosTouchPoint.State.SHOW_MID_LIGHT)
            }
            this.topPoint = top

            var right: FosTouchPoint? = null
            // Skips the right cell for column 9: point 29 gives rightIndex 30, which would be the
            // next row's start.
            if (rightIndex < this.getCount() && (rightIndex % 10 != 0)) {
                right = getItem(rightIndex)
                setPointState(right, FosTouchPoint.State.SHOW_MID_LIGHT)
            }
            this.rightPoint = right

            var bottom: FosTouchPoint? = null
            if (bottomIndex < this.getCount()) {
                bottom = getItem(bottomIndex)
                setPointState(bottom, FosTouchPoint.State.SHOW_MID_LIGHT)
            }
            this.bottomPoint = bottom
            notifyDataSetChanged()
        } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
            // Lift or cancel restores the cell under the finger and every tracked cell; other
            // actions change nothing.
            setPointState(point)
            reset()
        }
    }

    /**
     * Looks the point up again by its index, so list position must equal FosTouchPoint.index; null
     * points are ignored.
     */
    private fun setPointState(
        point: FosTouchPoint?,
        state: FosTouchPoint.State = FosTouchPoint.State.SHOW_DEFAULT
    ) {
        point?.apply {
            getItem(index)?.state = state
        }
    }

    /**
     * The fields keep their references, and the next down or move sets them to default again
     * before lighting new cells.
     */
    private fun reset() {
        setPointState(leftPoint)
        setPointState(rightPoint)
        setPointState(topPoint)
        setPointState(bottomPoint)
        setPointState(centerPoint)
        notifyDataSetChanged()
    }


    class Holder(val bind: FosXrControllerItemDefaultTouchBinding)
}
