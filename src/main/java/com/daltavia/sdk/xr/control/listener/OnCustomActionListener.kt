package com.daltavia.sdk.xr.control.listener

import com.daltavia.sdk.xr.control.data.DispatchCustomData
import com.daltavia.sdk.xr.control.view.FosXRButton

interface OnCustomActionListener {
    /**
     * Returns the data to dispatch in place of the button's own, or null to keep it.
     */
    fun onDispatchCustomAction(view: FosXRButton, data: DispatchCustomData): DispatchCustomData?
}
