/*
 * A ConstraintLayout that acts as its own bottom sheet inside a CoordinatorLayout and is the
 * LifecycleOwner for its contents. Attaching to the window sets CREATED and obtains the
 * BottomSheetBehavior. show expands the sheet and moves the lifecycle to RESUMED, while dismiss
 * hides it after ON_PAUSE and ON_STOP. Detaching dismisses the sheet and ends in DESTROYED.
 */
package com.daltavia.kit.component.sheet

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding

import com.daltavia.kit.component.extend.viewBinding
import com.daltavia.kit.network.extends_.asLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference

abstract class FosSheetBehavior<VIEW : ViewBinding> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleOwner {

    private var behavior: BottomSheetBehavior<View>? = null

    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private var activityRef: WeakReference<Activity>? = null

    // 消失的监听
    private var dismissListener: OnBehaviorDismiss? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this is set
     * before init and onUiCreate can already use bind.
     */
    private var _bind: VIEW? = viewBinding()
    val bind get() = _bind!!

    private val _isShow = MutableLiveData(false)
    val isShow: LiveData<Boolean> = _isShow.asLiveData()

    /**
     * Throws before the first successful show and after dismiss has cleared the reference.
     */
    fun requireActivity(): Activity {
        return activityRef?.get()
            ?: throw IllegalStateException("FosPopWindow $this not attached to an activity.")
    }

    /**
     * Fraction of the display height applied in show: 0.5 on a 2000 px display makes the sheet
     * 1000 px tall.
     */
    open fun getExpandedHeight(): Float {
        return 0.5f
    }

    fun isExpanded(): Boolean {
        return behavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }

    init {
        setFocusable(true)
        setFocusableInTouchMode(true)
        onUiCreate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // BottomSheetBehavior.from throws for views outside a CoordinatorLayout. Returning here
        // leaves behavior null, so show returns false.
        if (parent !is CoordinatorLayout) return
        if (behavior != null) return
        behavior = BottomSheetBehavior.from(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        onUiDestroy()
    }

    fun show(activity: Activity): Boolean {
        // Returns false, changing nothing, when there is no behavior or the sheet is already
        // expanded.
        if (behavior == null) return false
        if (isExpanded()) return false
        activityRef = WeakReference(activity)
        // Consumes every key event; only a released back key dismisses.
        setOnKeyListener { _, i, event ->
            if (event.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            true
        }
        // Deferred with post, so the resize, the expansion and the lifecycle events run on a later
        // UI-thread pass.
        this.post {
            val displayMetrics = resources.displayMetrics
            val height = displayMetrics.heightPixels
            val layoutParams = layoutParams
            layoutParams.height = (height * getExpandedHeight()).toInt()
            setLayoutParams(layoutParams)
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            _isShow.value = true
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            onUiShow()
        }
        return true
    }

    fun dismiss() {
        setOnKeyListener(null)
        activityRef?.clear()
        activityRef = null
        // The key listener and activity reference are dropped even when these early returns fire.
        // The hidden-state check stops repeated calls, including the one from
        // onDetachedFromWindow, from sending ON_PAUSE and ON_STOP or notifying the listener again.
        if (behavior == null) return
        if (behavior!!.state == BottomSheetBehavior.STATE_HIDDEN) return
        _isShow.value = false
        onUiDismiss()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        behavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        dismissListener?.onBehaviorDismiss()
    }

    fun setDismissListener(listener: OnBehaviorDismiss) {
        dismissListener = listener
    }

    abstract fun onUiCreate()

    abstract fun onUiShow()

    abstract fun onUiDismiss()

    abstract fun onUiDestroy()

    interface OnBehaviorDismiss {
        fun onBehaviorDismiss()
    }

    override fun setOnKeyListener(l: OnKeyListener?) {
        super.setOnKeyListener(l)
    }

    companion object {

        private const val TAG = "FosSheetBehavior"
    }

}
