/*
 * Base touch surface for XR control views. Every touch on the layout goes to a lazily built
 * FosTouchProxy, and that proxy reports gestures back to this view as its callback. The proxy's
 * control size is updated from each measure pass.
 */
package com.daltavia.sdk.xr.control.touch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.daltavia.sdk.xr.control.base.IFosXRViewListener
import com.daltavia.sdk.xr.control.controller.OnFosXRControllerListener
import com.daltavia.sdk.xr.control.operator.OnFosGestureCallback

abstract class AbstractTouchView: FrameLayout, IFosXRViewListener, OnFosGestureCallback {

    companion object {
        private const val TAG = "AbstractTouchView"
    }

    override var sdkController: OnFosXRControllerListener? = null


    /**
     * The proxy is first built in the constructor, when setGestureCallback is called. So
     * supportPointCount() runs before subclass properties are initialized, and an override should
     * not depend on them.
     */
    private val touchProxy by lazy {
        FosTouchProxy(context, this, supportPointCount())
    }

    private val touchListener = View.OnTouchListener { _, event -> touchProxy.onTouch(event) }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isClickable = true
        touchProxy.setGestureCallback(this)
        setOnTouchListener(touchListener)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Until the first measure the proxy's size stays 0x0, so touch events forwarded before
        // layout carry a zero control size.
        touchProxy.setTouchSize(measuredWidth, measuredHeight)
    }

    /**
     * This sets the proxy's supportPointCount, which is the default number of pointers averaged by
     * getMotionAvg.
     */
    open fun supportPointCount() = 2

}
