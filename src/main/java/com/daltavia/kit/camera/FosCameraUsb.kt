/*
 * Supplies the USB-device variant of the camera handler. Its preview start and stop hooks do
 * nothing, it offers no resolution list, and its default request is a fixed 640x480 unrotated,
 * OpenGL-rendered setup with automatic audio source.
 */
package com.daltavia.kit.camera

import android.content.Context
import android.hardware.usb.UsbDevice
import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.data.FosSize
import com.daltavia.kit.camera.internal.FosHandlerCamera

internal class FosCameraUsb(
    context: Context,
    usbDevice: UsbDevice?
) : FosHandlerCamera(context, usbDevice) {
    companion object {
        private const val TAG = "UsbCamera"

        private const val DEFAULT_WIDTH = 640

        private const val DEFAULT_HEIGHT = 480
    }

    override fun <T> onPreviewStart(cameraView: T) {}

    /**
     * Returns null rather than an empty list, so callers get no resolution choices for this device
     * and must handle null.
     */
    override fun getSupportResolution(): List<FosSize>? {
        return null
    }

    override fun getDefaultRequestBuilder(): FosCameraRequest.Builder {
        val builder = FosCameraRequest.Builder()
            .setWidth(DEFAULT_WIDTH)
            .setHeight(DEFAULT_HEIGHT)
            .setRotate(FosCameraRotate.RATIO_0)
            .setRenderMode(FosCameraRequest.RenderMode.OPENGL)
            .setAudioSource(FosCameraRequest.AudioSource.SOURCE_AUTO)
            .setAspectRatio(true)
            .setCaptureRawImage(false)
            .setRawPreviewData(false)
        return builder
    }

    override fun onPreviewStop() {}
}
