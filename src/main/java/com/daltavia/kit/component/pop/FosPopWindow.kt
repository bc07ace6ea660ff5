/*
 * Shows a popup built from a view binding, anchored to a parent view, with a full-screen dim layer
 * behind it and its own lifecycle. show() first moves the lifecycle to CREATED. It then builds the
 * view and popup through createView, adds the mask using the parent's window token, and places the
 * popup. onUiShow runs on the main thread about 100 ms later. All teardown happens in the popup's
 * dismiss listener: it removes the mask, restores the activity's soft-input mode, marks the
 * lifecycle DESTROYED and drops the activity reference.
 */
package com.daltavia.kit.component.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.extend.viewBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class FosPopWindow<BIND : ViewBinding> : LifecycleOwner {
    var dismissListener: (() -> Unit)? = null
    private var lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    private var activityRef: WeakReference<Activity>? = null
    private var popWindow: PopupWindow? = null
    private var maskView: View? = null
    /**
     * Placeholder only; createView overwrites it with the activity's real mode before the dismiss
     * listener can compare against it.
     */
    private var activitySoftInputMode: Int = -100

    private var binding: BIND? = null
    /**
     * Throws before the first show(); the binding is not cleared on dismiss, so it stays readable
     * afterwards.
     */
    val bind: BIND get() = binding!!

    open fun getMaskColor(): Int = 0x7f000000
    abstract fun onUiShow()
    abstract fun onUiDismiss()
    abstract fun onUiCreate()
    abstract fun isOutsideTouchable(): Boolean

    fun show(activity: Activity, data: ShowConfig) {
        // A LifecycleRegistry cannot leave DESTROYED, so showing again after a dismiss needs a
        // fresh registry.
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        createView(activity)
        val token = data.parent.windowToken
        // The mask is attached with the parent's token, so the parent must already be attached to
        // a window here.
        showMask(token)
        popWindow?.showAtLocation(data.parent, data.gravity, data.location.x, data.location.y)
        // Because this runs in lifecycleScope, a dismiss within the 100 ms delay moves the
        // lifecycle to DESTROYED and cancels the job, so onUiShow is skipped.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            val work = {
                onUiShow()
            }
            withContext(Dispatchers.Main) {
                work()
            }
        }
    }

    fun dismiss() {
        popWindow?.dismiss()
    }

    fun setBackgroundDrawable(drawable: Drawable) {
        popWindow?.setBackgroundDrawable(drawable)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createView(activity: Activity) {
        activityRef = WeakReference(activity)
        activitySoftInputMode = activity.window.attributes.softInputMode
        // The activity uses ADJUST_PAN while the popup is up; the saved mode is put back in the
        // dismiss listener.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val inflater = LayoutInflater.from(activity)
        binding = viewBinding(inflater)
        val window = PopupWindow(bind.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT).apply {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            isOutsideTouchable = this@FosPopWindow.isOutsideTouchable()
            isFocusable = true
            setOnDismissListener {
                removeMask()
                onUiDismiss()
                // Ordered after onUiDismiss but before the lifecycle becomes DESTROYED and the
                // activity reference is dropped, so the hooks can still call requireActivity().
                if (activity.window.attributes.softInputMode != activitySoftInputMode) {
                    activity.window.setSoftInputMode(activitySoftInputMode)
                }
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                popWindow = null
                activityRef?.clear()
                activityRef = null
                dismissListener?.invoke()
            }
        }
        popWindow = window
        bind.root.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // Returns true for every key, so the popup consumes all key events; only a released
            // BACK key dismisses it.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        window.dismiss()
                    }
                }
                true
            }
            // Focus is requested so that key events, including BACK, reach this listener.
            requestFocus()
        }
        onUiCreate()
    }

    // Full-screen dim layer added as a panel window behind the popup
    private fun showMask(token: IBinder) {
        val params = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            this@apply.token = token
        }
        maskView = View(requireActivity()).apply {setBackgroundColor(getMaskColor())}
        maskView?.fitsSystemWindows = false
        requireActivity().getSystemService(Context.WINDOW_SERVICE).let {
            (it as WindowManager).addView(maskView, params)
        }
    }

    private fun removeMask() {
        // Makes a second removal a no-op, since maskView is nulled after the first.
        if (maskView == null) return
        requireActivity().getSystemService(Context.WINDOW_SERVICE).let { (it as WindowManager).removeView(maskView) }
        maskView = null
    }

    fun requireActivity(): Activity {
        // Fails with IllegalStateException before show() or after dismiss, and also if the
        // activity has been garbage-collected.
        return activityRef?.get() ?: error("FosPopWindow $this not attached to an activity.")
    }
    /**
     * Has the same precondition as requireActivity(): the popup must currently be shown.
     */
    fun getString(res: Int) = requireActivity().getString(res)

    data class ShowConfig(val parent: View, val location: Point, val gravity: Int)

    companion object {
        private const val TAG = "FosPopWindow"
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
