/*
 * Base FrameLayout for full-screen overlays. The constructor inflates the subclass layout into
 * this view and hands the inflated root to initView. bind attaches the view to an activity's
 * content and unbind detaches it, and both keep isShow in step.
 */
package com.daltavia.sdk.xr.control.base

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.daltavia.sdk.xr.control.extend.logE
import com.daltavia.sdk.xr.control.extend.logI

abstract class AbstractXRView: FrameLayout, IFosXRView {
    companion object { private const val TAG = "AbstractXRView" }

    /**
     * 是否正在顯示
     */
    override var isShow = false

    override val targetView: ViewGroup
        get() = this

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // Called during the super constructor, before subclass fields are initialised, so
        // getLayoutResource must return a constant; 0 or a negative value throws. With
        // attachToRoot true, inflate returns this view itself.
        if (getLayoutResource() > 0) initView(
            LayoutInflater.from(context).inflate(
                getLayoutResource(), targetView, true
            )
        )
        else throw IllegalArgumentException("need to set layout resource.")
    }

    override fun bind(activity: Activity) {
        logI(TAG, "bind $targetView")
        // Detaching first lets the same view be bound again, because adding a view that already
        // has a parent throws.
        unbind()
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        activity.addContentView(targetView, layoutParams)
        isShow = true
    }

    override fun unbind() {
        logI(TAG, "unbind : $targetView")
        val parent = targetView.parent
        // A failed removal is only logged, and isShow is still cleared.
        runCatching {
            if (parent is ViewGroup) {
                parent.removeView(targetView)
            }
        }.onFailure {
            logE("unbind", targetView.toString(), it)
        }
        isShow = false
    }
}
