package com.daltavia.kit.camera.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.daltavia.kit.camera.constants.FosCameraEventKey
import com.daltavia.kit.camera2.uvc.USBCameraHelper
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.event.FosEvent

/**
 * Hears USB devices come and go; a UVC camera (or a device of the filter list) is announced on the
 * camera status event: true when attached, false when detached.
 */
class UsbReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val device: UsbDevice? = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
        val attached = when (intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> true
            UsbManager.ACTION_USB_DEVICE_DETACHED -> false
            else -> return
        }
        if (!USBCameraHelper.isUsbCamera(device) && !USBCameraHelper.isFilterDevice(context, device)) return
        FosLog.i(TAG, intent.action, device?.deviceName)
        FosEvent.with<Boolean>(FosCameraEventKey.CAMERA_STATUS).postMessage(attached)
    }

    companion object {
        private const val TAG = "UsbReceiver"
    }
}
