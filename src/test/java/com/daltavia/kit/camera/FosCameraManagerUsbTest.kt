/*
 * Registers the shared camera manager's USB receiver and records every CAMERA_STATUS event. It
 * sends attach and detach broadcasts for a video-class device and an attach for another class.
 * Only the video device may be announced: true on attach, false on detach.
 */
package com.daltavia.kit.camera

import android.app.Application
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.daltavia.kit.camera.constants.FosCameraEventKey
import com.daltavia.kit.helper.event.FosEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The camera manager's USB receiver: a UVC camera coming and going is announced, other devices are not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosCameraManagerUsbTest {

    /**
     * Builds a device through UsbDevice.Builder with the given class. The class also goes into the
     * device path, so each device has its own name. The serial reader stub answers "serial" for
     * any caller.
     */
    private fun device(deviceClass: Int): UsbDevice =
        UsbDevice.Builder(
            "/dev/bus/usb/001/00$deviceClass", 0x1234, 0x5678, deviceClass, 0, 0,
            "maker", "device", "1.0", arrayOf(), "serial", false, false, false, false, false
        ).build(object : IUsbSerialReader.Stub() {
            override fun getSerial(packageName: String?) = "serial"
        })

    @Test
    fun usbCameraAttachAndDetachAreAnnounced() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val seen = mutableListOf<Boolean>()
        // Records every value sent on the camera-status key, in order.
        FosEvent.with<Boolean>(FosCameraEventKey.CAMERA_STATUS).observeForever { seen.add(it) }
        FosCameraManager.instance.registerUsb(app)

        // USB class 14 is the video class and class 3 is HID, so only the first and third
        // broadcasts concern a camera.
        for ((action, deviceClass) in listOf(
            UsbManager.ACTION_USB_DEVICE_ATTACHED to 14,
            UsbManager.ACTION_USB_DEVICE_ATTACHED to 3,
            UsbManager.ACTION_USB_DEVICE_DETACHED to 14
        )) {
            app.sendBroadcast(Intent(action).putExtra(UsbManager.EXTRA_DEVICE, device(deviceClass)))
            // The receiver runs on the main looper, so each broadcast is delivered and handled
            // before the next is sent.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The HID attach adds nothing, leaving true from the video attach and false from its
        // detach.
        assertEquals(listOf(true, false), seen)
        // The receiver is unregistered so the shared manager does not keep it after the test.
        FosCameraManager.instance.unregisterUsb(app)
    }
}
