/*
 * Recognises UVC cameras among USB devices and checks devices against a vendor and product id list
 * loaded from an XML resource. isUsbCamera decides by the device class, looking into the
 * interfaces for composite devices. isFilterDevice matches only exact id pairs.
 */
package com.daltavia.kit.camera2.uvc

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface
import com.daltavia.kit.camera.R
import com.daltavia.kit.camera2.uvc.usb.UsbDeviceFilter

/**
 * 外接 UVC 摄像头相关
 */
object USBCameraHelper {

    /** 输出 USB Camera SDK 相关日志 */
    var debugCamera: Boolean = false

    /**
     * 判断是否是 UVC 类型摄像头
     * @param device usb设备
     * @return 结果
     */
    internal fun isUsbCamera(device: UsbDevice?): Boolean {
        return when (device?.deviceClass) {
            14 /* UsbConstants.USB_CLASS_VIDEO */ -> true
            // A miscellaneous-class device counts as a camera if any one of its interfaces has the
            // video class. A null device reaches the else branch and gives false.
            239 /* UsbConstants.USB_CLASS_MISC */ -> {
                device?.let {
                    for (i in 0 until it.interfaceCount) {
                        val intf: UsbInterface = it.getInterface(i)
                        if (intf.interfaceClass == 14) {
                            return true
                        }
                    }
                }
                return false
            }
            else -> false
        }
    }

    /**
     * 判断是否是过滤列表设备
     * 过滤列表配置文件：[R.xml.fos_kit_camera_default_usb_camera_device_filter]
     * @param context Context
     * @param usbDevice usb 设备
     * @return 返回判断结果
     */
    fun isFilterDevice(context: Context, usbDevice: UsbDevice?): Boolean {
        val filters: List<UsbDeviceFilter> = UsbDeviceFilter.getDeviceFilters(
            context, R.xml.fos_kit_camera_default_usb_camera_device_filter
        )
        // The filter list is requested again on every call. A null device matches nothing, and an
        // empty list returns false.
        return filters.any { usbDevice != null && it.productId == usbDevice.productId && it.vendorId == usbDevice.vendorId }
    }
}
