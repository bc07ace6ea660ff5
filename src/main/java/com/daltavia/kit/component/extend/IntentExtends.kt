/*
 * Reads the USB device or accessory carried by a USB intent, giving null for a null intent or a
 * missing extra.
 */
package com.daltavia.kit.component.extend

import android.content.Intent
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build

val Intent?.usbDevice
    get() = this?.let {
        // From API 33 the class-typed getParcelableExtra overload is used. The untyped one is
        // deprecated there but is the only form below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(UsbManager.EXTRA_DEVICE, UsbDevice::class.java)
        } else {
            getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
        }
    }

val Intent?.accessory
    get() = this?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(UsbManager.EXTRA_ACCESSORY, UsbAccessory::class.java)
        } else {
            getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
        }
    }
