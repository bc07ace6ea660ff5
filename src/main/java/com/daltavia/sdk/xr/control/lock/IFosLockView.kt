package com.daltavia.sdk.xr.control.lock

import android.view.View
import com.daltavia.sdk.xr.control.base.IFosXRView

interface IFosLockView : IFosXRView {
    /**
     * Hands the unlock listener to the views of the inflated layout.
     */
    fun bindListener(view: View, listener: OnFosXRLockListener?)
}
