/*
 * Base for controller overlays. Assigning a listener pushes it down to every nested
 * IFosXRViewListener child. Unity callbacks arrive as an integer that FosXRKeyEvent.find maps to a
 * key before it reaches the subclass's abstract handler. Touch and hover events are consumed here.
 * refreshFosKey walks the whole view tree and asks each FosXRButton to refresh its state.
 */
package com.daltavia.sdk.xr.control.controller

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.daltavia.sdk.xr.control.base.AbstractXRView
import com.daltavia.sdk.xr.control.base.IFosXRViewListener
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.extend.logD
import com.daltavia.sdk.xr.control.extend.logI
import com.daltavia.sdk.xr.control.view.FosXRButton

abstract class AbstractControllerView: AbstractXRView, IFosControllerView {
    override var arControllerListener: OnFosXRControllerListener? = null
        set(value) {
            // Propagation happens only at assignment time, so children added later get no
            // listener, and assigning null leaves children holding the old one.
            if (value != null) { setXrController(this, value) }
            field = value
        }

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    private fun setXrController(viewGroup: ViewGroup, listener: OnFosXRControllerListener) {
        val contentView = viewGroup
        // Depth-first recursion; a child that is both a listener and a ViewGroup is updated and
        // then searched.
        contentView.children.forEach {
            if (it is IFosXRViewListener) { it.setXRSDKController(listener) }
            if (it is ViewGroup) { setXrController(it, listener) }
        }
    }

    abstract fun onReceiverXRButtonEvent(action: FosXRKeyEvent, customType: String?, jsonValue: String?)

    override fun onReceivedCallBackDataByUnity(ordinal: Int, customType: String?, jsonValue: String?) {
        logD(
            "onReceivedCallBackDataByUnity",
            "ordinal:$ordinal customType:$customType jsonValue:$jsonValue"
        )
        // For example, 7 becomes ENTER and 11 becomes NONE, because lookup is by the enum's index
        // field.
        onReceiverXRButtonEvent(FosXRKeyEvent.find(ordinal), customType, jsonValue)
    }

    override fun onHoverEvent(event: MotionEvent?): Boolean {
        logI(
            "onHoverEvent",
            "$event"
        )
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        logI(
            "onTouchEvent",
            "$event"
        )
        // Returning true consumes touches that no child handled; touches are not intercepted, so
        // child buttons still receive them first.
        return true
    }

    override fun onInterceptHoverEvent(event: MotionEvent?): Boolean {
        logI(
            "onInterceptHoverEvent",
            "$event"
        )
        // Returning true intercepts all hover events, so children never receive hover; they go to
        // this view's onHoverEvent instead.
        return true
    }

    override fun refreshFosKey() {
        checkXRBtn(this, this)
    }

    private fun checkXRBtn(baseView: AbstractControllerView, targetView: View) {
        if (targetView is FosXRButton) {
            // Any failure of one button is swallowed without logging, so the walk continues to the
            // remaining views.
            runCatching {
                targetView.refreshFosKeyState()
            }
        }
        if (targetView is ViewGroup) {
            // A FosXRButton that is itself a ViewGroup is also searched for nested buttons.
            targetView.children.forEach { checkXRBtn(baseView, it) }
        }
    }
}
