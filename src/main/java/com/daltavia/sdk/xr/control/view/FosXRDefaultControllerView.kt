/*
 * Turns touches on a grid of fixed-size cells into calls on arControllerListener, and separately
 * moves a marker image over a second panel. initView binds the layout and then calls
 * initGridTouchView, which installs both touch listeners and posts the cell-count setup until
 * after layout. Two-finger gestures are reported at the midpoint of the first two pointers. Taps
 * become paired center key events: on every press in 3DoF mode, and otherwise only on a second
 * press within one second.
 */
package com.daltavia.sdk.xr.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.daltavia.sdk.xr.control.R
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.controller.AbstractControllerView
import com.daltavia.sdk.xr.control.controller.DefaultTouchAdapter
import com.daltavia.sdk.xr.control.data.FosTouchPoint
import com.daltavia.sdk.xr.control.databinding.FosXrControllerViewDefaultTouchBinding
import com.daltavia.sdk.xr.control.extend.logI

class FosXRDefaultControllerView(context: Context) : AbstractControllerView(context) {

    companion object {
        private const val TAG = "FosXRDefaultController"
    }

    private lateinit var adapter: DefaultTouchAdapter
    private var _bind: FosXrControllerViewDefaultTouchBinding? = null
    private val bind get() = _bind!!
    /**
     * Time of the latest press outside 3DoF mode; it is updated on every such press, so each tap
     * is timed against the one before it.
     */
    private var doubleClickTimestamp = 0L
    /**
     * Set when a press counted as a double tap, so the matching release sends the center key up;
     * the release clears it.
     */
    private var isDoubleClick = false

    override fun getFosTag() = TAG

    override fun getLayoutResource() = R.layout.fos_xr_controller_view_default_touch

    override fun initView(view: View) {
        _bind = FosXrControllerViewDefaultTouchBinding.bind(view.findViewById(R.id.content))
        initGridTouchView()
    }

    override fun onReceiverXRButtonEvent(action: FosXRKeyEvent, customType: String?, jsonValue: String?) {

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initGridTouchView() {
        // If the listener reports locked at setup time, no grid cells and no touch listeners are
        // installed for this view.
        if (arControllerListener?.isLock() == true) {
            return
        }
        val touchDatas = mutableListOf<FosTouchPoint>()
        val metrics = getScreenSize()
        // Posted so the grid has been measured, since its width and height set the cell count;
        // runCatching discards any exception, which leaves the grid without an adapter.
        post {
            kotlin.runCatching {
                // Dividing densityDpi by 160 gives the dp scale: 480 dpi gives 3.0, so each cell
                // is 90 px, and a 1080 by 720 grid gets 12 columns, 8 rows and 96 points.
                val density: Float = metrics[2] / DisplayMetrics.DENSITY_DEFAULT.toFloat()
                val itemWidth = 30f * density
                val itemHeight = 30f * density
                val numColumns = (bind.gridViewTouch.width.toFloat() / itemWidth).toInt()
                val numRows = (bind.gridViewTouch.height.toFloat() / itemHeight).toInt()
                val numPoints = numColumns * numRows
                for (i in 0 until numPoints) {
                    touchDatas.add(i, FosTouchPoint(i))
                }
                adapter = DefaultTouchAdapter(context, touchDatas)
                bind.gridViewTouch.numColumns = numColumns
                bind.gridViewTouch.adapter = adapter
            }
        }
        // The checks run in a fixed order: with no listener the event is not consumed, a lock
        // consumes it silently, and a playing launcher video is stopped on release without
        // forwarding anything.
        bind.gridViewTouch.setOnTouchListener { v, event ->

            if (arControllerListener == null) {
                return@setOnTouchListener false
            }
            if (arControllerListener?.isLock() == true) {
                return@setOnTouchListener true
            }
            if (arControllerListener?.isStartVideoPlaying() == true) {
                if (event.action == MotionEvent.ACTION_UP) {
                    arControllerListener?.stopLauncherVideo()
                }
                return@setOnTouchListener false
            }
            // Extra-finger presses, releases and multi-finger moves are sent with the two-pointer
            // midpoint and consumed here, so they never reach the single-touch path; a one-finger
            // move falls through.
            if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                if (event.pointerCount >= 2) {
                    arControllerListener?.sendNanJinTouchEvent(3, getMotionXAvg(event), getMotionYAvg(event))
                }
                return@setOnTouchListener true
            } else if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
                if (event.pointerCount >= 2) {
                    arControllerListener?.sendNanJinTouchEvent(4, getMotionXAvg(event), getMotionYAvg(event))
                }
                return@setOnTouchListener true
            } else if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                if (event.pointerCount >= 2) {
                    arControllerListener?.sendNanJinTouchEvent(5, getMotionXAvg(event), getMotionYAvg(event))
                    return@setOnTouchListener true
                }
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                // In 3DoF mode every press sends the center key with 0 and every release sends it
                // with 1.
                if (arControllerListener?.is3DofTurn() == true) {
                    arControllerListener?.sendNanJinKeyEvent(0, KeyEvent.KEYCODE_DPAD_CENTER)
                } else {
                    // a second tap within one second is sent as a center key press
                    val time = System.currentTimeMillis()
                    // Taps at 5000 ms and 5600 ms differ by 600, which is under 1000, so the
                    // second press sends the center key; a third tap 700 ms later counts as well.
                    if (time - doubleClickTimestamp < 1000) {
                        isDoubleClick = true
                        arControllerListener?.sendNanJinKeyEvent(0, KeyEvent.KEYCODE_DPAD_CENTER)
                    }
                    doubleClickTimestamp = time
                }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                if (arControllerListener?.is3DofTurn() == true) {
                    arControllerListener?.sendNanJinKeyEvent(1, KeyEvent.KEYCODE_DPAD_CENTER)
                } else {
                    if (isDoubleClick) {
                        isDoubleClick = false
                        arControllerListener?.sendNanJinKeyEvent(1, KeyEvent.KEYCODE_DPAD_CENTER)
                    }
                }
            }
            logI("initGridTouchView", "单指滑动 [${event.action},${event.x},${event.y}]")

            // Every event that gets here, single-finger moves included, updates the control size,
            // is forwarded raw to the listener and is passed to the adapter with the view's size.
            arControllerListener?.setControlSize(v.width, v.height)
            arControllerListener?.sendNanJinTouchEvent(event)
            adapter.onTouch(event, v.width, v.height)
            true
        }
        bind.touchPanel.setOnTouchListener { v, event ->
            if (arControllerListener?.isLock() == true) {
                return@setOnTouchListener true
            }
            val width = v.width
            val height = v.height
            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP || event.y < 0 || event.x < 0 || event.x > width || event.y > height) {
                bind.ivTouchPoint.visibility = View.INVISIBLE
            } else {
                if (bind.ivTouchPoint.visibility == View.INVISIBLE) {
                    bind.ivTouchPoint.visibility = View.VISIBLE
                }
                // The marker is offset by half the panel size: on a 400 px wide panel, a touch at
                // x 250 puts it at x 50.
                bind.ivTouchPoint.x = event.x - width / 2
                bind.ivTouchPoint.y = event.y - height / 2
            }
            true

        }
    }

    private fun getScreenSize(): IntArray {
        val metrics: DisplayMetrics = resources.displayMetrics
        val widthPixels = metrics.widthPixels
        val heightPixels = metrics.heightPixels
        val densityDPI = metrics.densityDpi
        return intArrayOf(widthPixels, heightPixels, densityDPI)
    }

    /**
     * Reads pointer indices 0 and 1, so callers only use it when pointerCount is at least 2.
     */
    private fun getMotionXAvg(motionEvent: MotionEvent): Float {
        return average(motionEvent.getX(0), motionEvent.getX(1))
    }

    private fun getMotionYAvg(motionEvent: MotionEvent): Float {
        return average(motionEvent.getY(0), motionEvent.getY(1))
    }

    private fun average(a: Float, b: Float): Float {
        return (a + b) / 2f
    }

}
