package com.daltavia.kit.component.module.presentation

import android.hardware.usb.UsbDevice

interface OnFosUsbListener {
    fun onUsbAttached(devices: UsbDevice)

    /**
     * After the permission request for an attached device; [action] is null for the module's own
     * request.
     */
    fun onUsbAttachedWithPermission(devices: UsbDevice?, hasPermission: Boolean, action: FosGlassAction?)

    fun onUsbDetached()
}
