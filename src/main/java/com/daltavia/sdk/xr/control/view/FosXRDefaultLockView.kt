/*
 * Supplies the lock layout to AbstractLockView and passes the lock listener to the LockView inside
 * it, which draws the slider and detects the unlock; initView does nothing here.
 */
package com.daltavia.sdk.xr.control.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.daltavia.sdk.xr.control.R
import com.daltavia.sdk.xr.control.lock.AbstractLockView
import com.daltavia.sdk.xr.control.lock.OnFosXRLockListener

class FosXRDefaultLockView : AbstractLockView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        private const val TAG = "DefaultLockView"
    }

    override fun getFosTag() = "FosXRLockView"

    override fun getLayoutResource() = R.layout.fos_xr_controller_lock_view

    override fun initView(view: View) {

    }

    override fun bindListener(view: View, listener: OnFosXRLockListener?) {
        // Each call replaces the previous listener; with null the slider still moves, but the
        // unlock is not reported.
        view.findViewById<LockView>(R.id.lockView).listener = listener
    }

}
