/*
 * A FrameLayout that takes an optional content layout, background color and screen-actor flag from
 * XML attributes, then hands every touch to a FosPanelGestureRepository built in its constructor.
 * The FosDefaultTouchViewListener created here is shared with that repository and gets the
 * measured size after each measure pass, which serves as the clamp bounds for single-finger slide
 * end points.
 */
package com.daltavia.sdk.xr.control.deprecated

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.daltavia.sdk.xr.control.R
import com.daltavia.sdk.xr.control.deprecated.impl.FosDefaultTouchViewListener

/**
 * 用于手势控制的视图层
 */
@Deprecated(message = "Use FosTouchView instead")
@Suppress("unused")
class FosTouchView : FrameLayout, View.OnTouchListener {

    companion object {
        private const val TAG = "FosTouchView"
    }


    private var panelView: View? = null

    // 是否是主要屏幕视图
    private var isMainScreen: Boolean = true


    private lateinit var fosPanelController: FosDefaultTouchViewListener

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.FosTouchView)
        val fosXRTouchLayoutRes =
            typeArray.getResourceId(R.styleable.FosTouchView_fosXRTouchLayoutRes, -1)
        // -1 marks an unset attribute; a given layout is inflated into this view.
        if (fosXRTouchLayoutRes != -1) {
            panelView = LayoutInflater.from(context).inflate(fosXRTouchLayoutRes, this)
        }

        val fosXRTouchBackgroundColor =
            typeArray.getColor(R.styleable.FosTouchView_fosXRTouchBackgroundColor, -1)
        // -1 is also the unset marker here, so a color whose int value is -1 leaves the background
        // unchanged.
        if (fosXRTouchBackgroundColor != -1) {
            setBackgroundColor(fosXRTouchBackgroundColor)
        }

        // Defaults to true; fixed at construction and passed on as fosActor with each reported
        // gesture.
        isMainScreen = typeArray.getBoolean(R.styleable.FosTouchView_fosXRTouchScreenActor, true)

        typeArray.recycle()


        fosPanelController = FosDefaultTouchViewListener()
        //手势代理执行器，将View的TouchEvent事件转换为手势事件回调
        gestureProxy = FosPanelGestureRepository(context, isMainScreen, fosPanelController)
        setOnTouchListener(this)
    }

    private lateinit var gestureProxy: FosPanelGestureRepository

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * A true result marks the event consumed, so View.onTouchEvent is not called for it.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureProxy.onTouchEvent(event)
    }

    /**
     * Runs after every measure, so the clamp bounds follow the latest size; they are 0 before the
     * first pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        fosPanelController.setFosTouchPanelWidth(this.measuredWidth.toFloat())
        fosPanelController.setFosTouchPanelHeight(this.measuredHeight.toFloat())
    }

}
