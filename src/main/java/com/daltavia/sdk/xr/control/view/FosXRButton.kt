/*
 * Builds a clickable view that lays out an optional icon and a text label from XML attributes and,
 * when tapped, dispatches a key action. The constructor reads the attributes, adds the two child
 * views, positions them in update(), and installs a click handler. That handler drops rapid repeat
 * taps, may play a short scale and fade animation on the icon, and then calls sendKeyEvent.
 * sendKeyEvent sends non-custom actions through sdkController and custom actions through
 * FosXRControllerManager, letting an optional listener replace the payload. Attaching and
 * detaching move the exposed lifecycle to CREATED and then DESTROYED.
 */
package com.daltavia.sdk.xr.control.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.R
import com.daltavia.sdk.xr.control.base.IFosXRViewListener
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.controller.OnFosXRControllerListener
import com.daltavia.sdk.xr.control.data.DispatchCustomData
import com.daltavia.sdk.xr.control.extend.getDp
import com.daltavia.sdk.xr.control.listener.OnCustomActionListener

/**
 * SDK自带的Button，点击后
 * 向系统发送KeyEvent
 *
 * @property fosXRAction 设置的事件
 * @property customValue 设置的自定义参数，只有在事件为FosXRKeyEvent.CUSTOM时有效
 * @property hasClickAnimation 点击时是否有缩放及透明度动画
 */
class FosXRButton : RelativeLayout, LifecycleOwner, IFosXRViewListener {

    /**
     * KeyEvent
     */
    private var fosXRAction = FosXRKeyEvent.NONE

    /**
     * KeyEvent对应的值，动作为FosXRKeyEvent.CUSTOM时可以传值
     */
    var customValue = ""

    //点击事件参数
    var json = ""

    /**
     * 此view动画是否正在运行
     */
    @Volatile
    private var isAnimating = false

    /**
     * 动画监听
     */
    private val animationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            isAnimating = true
        }

        // The key event is sent here, so with animation enabled the action fires only after the
        // 150 ms set finishes, not at the tap itself.
        override fun onAnimationEnd(animation: Animator) {
            isAnimating = false
            sendKeyEvent()
        }

        // Clears the flag so later taps are no longer ignored by the isAnimating check.
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            isAnimating = false
        }
    }

    /**
     * 锁定唯一标识 FosXRKeyEvent.LOCK
     */
    private var lockViewTag: String? = ""

    /**
     * icon图片
     */
    private var icon: Drawable? = null

    /**
     * icon图片显示方向
     */
    private var iconDirection = DIRECTION_CENTER

    /**
     * icon图片宽度
     */
    private var iconW = 0

    /**
     * icon图片高度
     */
    private var iconH = 0

    /**
     * 文字描述
     */
    private var text = ""

    /**
     * 文字大小
     */
    private var textSize = 0

    /**
     * 文字颜色
     */
    private var textColor: ColorStateList? = null

    /**
     * 文字跟图片间的间距
     */
    private var space = 0

    /**
     * 是否有点击效果
     */
    private var hasClickAnimation = false

    /**
     * 事件监听
     */
    private var customActionListener: OnCustomActionListener? = null

    /**
     * Used for every non-custom action and for the MODE selection state; while it is null those
     * actions are skipped without error.
     */
    override var sdkController: OnFosXRControllerListener? = null

    /**
     * 上次点击时间
     */
    private var clickTime = 0L

    /**
     * 文本描述
     */
    private lateinit var textView: TextView

    /**
     * 图片
     */
    private lateinit var imageView: ImageView

    /**
     * 生命周期对象
     */
    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Applies a 4 dp inner padding on all sides before any child view is added.
        val dp = 4.getDp()
        setPadding(dp, dp, dp, dp)
        gravity = Gravity.CENTER

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FosXRButton)
        // The stored int is mapped back to an action through find; if the attribute is absent the
        // index of NONE is used.
        fosXRAction = FosXRKeyEvent.find(
            typedArray.getInt(
                R.styleable.FosXRButton_fosXRButtonAction, FosXRKeyEvent.NONE.index
            )
        )
        customValue = typedArray.getString(R.styleable.FosXRButton_fosXRButtonCustomValue) ?: ""
        icon = typedArray.getDrawable(R.styleable.FosXRButton_fosXRButtonIcon)
        iconDirection = typedArray.getInt(
            R.styleable.FosXRButton_fosXRButtonIconDirection, DIRECTION_CENTER
        )
        // Defaulting to WRAP_CONTENT lets the icon take its drawable's own size when no width or
        // height attribute is set.
        iconW = typedArray.getDimensionPixelSize(
            R.styleable.FosXRButton_fosXRButtonIconWidth, LayoutParams.WRAP_CONTENT
        )
        iconH = typedArray.getDimensionPixelSize(
            R.styleable.FosXRButton_fosXRButtonIconHeight, LayoutParams.WRAP_CONTENT
        )
        text = typedArray.getString(R.styleable.FosXRButton_fosXRButtonText) ?: ""
        // The default of 15 is raw pixels, because the size is applied with COMPLEX_UNIT_PX below,
        // not as 15 sp.
        textSize = typedArray.getDimensionPixelSize(R.styleable.FosXRButton_fosXRButtonTextSize, 15)
        textColor = typedArray.getColorStateList(R.styleable.FosXRButton_fosXRButtonTextColor)
            ?: ColorStateList.valueOf(Color.BLACK)
        space = typedArray.getDimensionPixelSize(R.styleable.FosXRButton_fosXRButtonSpace, 0)
        // The click animation is on unless the attribute disables it, whatever the field's initial
        // value.
        hasClickAnimation =
            typedArray.getBoolean(R.styleable.FosXRButton_fosXRButtonAnimation, true)
        typedArray.recycle()

        // Each child gets a generated id because update() positions one view relative to the other
        // by id with the BELOW and RIGHT_OF rules.
        textView = TextView(context).apply {
            id = View.generateViewId()
        }
        addView(textView)
        imageView = ImageView(context).apply {
            id = View.generateViewId()
        }
        addView(imageView)

        imageView.setImageDrawable(icon)
        textView.text = text
        textView.setTextColor(textColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        // Both children must already be added, since update() at the end calls updateViewLayout on
        // them.
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // clickTime is set by sendKeyEvent and by every rejected tap, so steady tapping keeps
            // extending the block. Example: a send at 1000 ms, a tap at 1200 is rejected and moves
            // clickTime to 1200, a tap at 1500 is still rejected (300 < 350), and a tap at 1900
            // passes.
            if (currentTimeMillis - clickTime < CLICK_TIME_DELAY) {
                clickTime = currentTimeMillis
                return@setOnClickListener
            }

            // Taps during a running animation are ignored, so one animation leads to at most one
            // event.
            if (isAnimating) return@setOnClickListener
            if (!hasClickAnimation) {
                sendKeyEvent()
                return@setOnClickListener
            }

            // Only the icon is animated; each property goes 1 to 0.4 and back to 1 within the
            // set's 150 ms duration.
            val scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.4f, 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.4f, 1f)
            val alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.4f, 1f)

            AnimatorSet().apply {
                duration = 150
                addListener(animationListener)
                playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
                start()
            }
        }
        update()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * 发送KeyEvent
     */
    fun sendKeyEvent() {
        // Records the send time that the click handler's 350 ms check compares against.
        clickTime = System.currentTimeMillis()

        if (fosXRAction != FosXRKeyEvent.CUSTOM) {
            // Only LOCK passes the lock tag; every other system action passes an empty string.
            val tag = if (fosXRAction == FosXRKeyEvent.LOCK) lockViewTag else ""
            sdkController?.onDispatchSystemAction(fosXRAction, tag)
        } else {
            var result = DispatchCustomData(customValue, json)
            // The listener may swap the payload; returning null keeps the data built from
            // customValue and json.
            customActionListener?.let { listener ->
                result = listener.onDispatchCustomAction(this, result) ?: result
            }
            // The custom path goes through the manager singleton and does not need sdkController
            // to be set.
            FosXRControllerManager.instance.sendKeyEvent(
                fosXRAction, result.customValue, result.json
            )
        }
    }

    /**
     * 刷新FosKeyEvent状态
     */
    fun refreshFosKeyState() {
        if (fosXRAction == FosXRKeyEvent.MODE) {
            // Only MODE buttons change their selection, following is3DofTurn; a missing controller
            // leaves them unselected.
            isSelected = sdkController?.is3DofTurn() ?: false
        }
    }

    override fun setXRSDKController(controller: OnFosXRControllerListener?) {
        super.setXRSDKController(controller)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshing on attach makes a MODE button show the controller's current state as soon as
        // it appears.
        refreshFosKeyState()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED

        // runCatching keeps any exception from removing messages from escaping the detach
        // callback.
        kotlin.runCatching {
            handler.removeMessages(5566)
        }
    }

    /**
     * 根据属性更新
     */
    private fun update() {
        // New params are built on every call, so rules from an earlier layout never carry over.
        val layoutParamsIcon = LayoutParams(iconW, iconH)
        val layoutParamsText = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        // Example for DIRECTION_TOP: both views are centred horizontally, and the text sits below
        // the icon with a top margin of space pixels. BOTTOM, LEFT and RIGHT mirror this with
        // BELOW or RIGHT_OF and a top or left margin.
        when (iconDirection) {
            DIRECTION_TOP -> {
                layoutParamsIcon.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParamsText.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParamsText.addRule(BELOW, imageView.id)
                layoutParamsText.topMargin = space
            }

            DIRECTION_BOTTOM -> {
                layoutParamsIcon.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParamsIcon.addRule(BELOW, textView.id)
                layoutParamsIcon.topMargin = space
                layoutParamsText.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            DIRECTION_LEFT -> {
                layoutParamsIcon.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutParamsText.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutParamsText.addRule(RIGHT_OF, imageView.id)
                layoutParamsText.leftMargin = space
            }

            DIRECTION_RIGHT -> {
                layoutParamsIcon.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutParamsIcon.addRule(RIGHT_OF, textView.id)
                layoutParamsIcon.leftMargin = space
                layoutParamsText.addRule(RelativeLayout.CENTER_VERTICAL)
            }

            // Only one view is shown in the centre: the icon when one is set, otherwise the text.
            // The early return skips the step that shows both views.
            DIRECTION_CENTER -> {
                if (icon == null) {
                    imageView.visibility = GONE
                    textView.visibility = VISIBLE
                    layoutParamsText.addRule(CENTER_IN_PARENT)
                    updateViewLayout(textView, layoutParamsText)
                } else {
                    imageView.visibility = VISIBLE
                    textView.visibility = GONE
                    layoutParamsIcon.addRule(CENTER_IN_PARENT)
                    updateViewLayout(imageView, layoutParamsIcon)
                }
                return
            }
        }
        // Every side arrangement reaches this point and shows both views with their new params.
        textView.visibility = VISIBLE
        imageView.visibility = VISIBLE
        updateViewLayout(imageView, layoutParamsIcon)
        updateViewLayout(textView, layoutParamsText)
    }

    /**
     * 设置锁定标签，只有在事件[FosXRKeyEvent.LOCK]中才有效
     */
    fun setLockViewTag(tag: String?) {
        this.lockViewTag = tag
    }

    /**
     * 返回此view的KeyEvent
     */
    fun getXRAction() = fosXRAction

    /**
     * 设置事件监听
     */
    fun setCustomActionListener(listener: OnCustomActionListener) {
        this.customActionListener = listener
    }

    /**
     * 设置文本内容
     */
    fun setXRText(text: String) {
        // Sets the field as well as the label so the two stay in step.
        this.text = text
        textView.text = text
    }

    companion object {
        private const val TAG = "FosXRButton"

        private const val DIRECTION_TOP = 0
        private const val DIRECTION_BOTTOM = 1
        private const val DIRECTION_LEFT = 2
        private const val DIRECTION_RIGHT = 3
        private const val DIRECTION_CENTER = 4

        /**
         * Milliseconds, compared with differences of System.currentTimeMillis() in the click
         * handler.
         */
        private const val CLICK_TIME_DELAY = 350
    }
}
