/*
 * Lets a nested view hold the controller listener; the default setter only stores it.
 */
package com.daltavia.sdk.xr.control.base

import com.daltavia.sdk.xr.control.controller.OnFosXRControllerListener

interface IFosXRViewListener {
    fun setXRSDKController(listener: OnFosXRControllerListener?) {
        this.sdkController = listener
    }

    var sdkController: OnFosXRControllerListener?
}
