// Stand-in for the camera kit's QR/bank-card scanner (the kit is not served). The camera is a device:
// scan() opens the device's camera (android.hardware.Camera), reads each preview frame it delivers
// (NV21, the preview size) for a QR code with zxing core, hands the first code read to
// IScan.scanQrResult and closes the camera. Bank cards (read with OpenCV by the kit) are never reported.
package com.welvonia.fosmetaverse.camerakit

import android.hardware.Camera
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

object FosScanManager {

    interface IScan {
        fun scanOpenCvBankResult(bankResult: String?)
        fun scanQrResult(qrRestult: String?)
    }

    private var scanListener: IScan? = null

    /** The camera a scan holds open; null when no scan runs. */
    @Suppress("DEPRECATION")
    var camera: Camera? = null
        private set

    fun initScanOnCreate(activity: AppCompatActivity) {}

    @Suppress("DEPRECATION")
    fun scan(activity: AppCompatActivity, type: Int) {
        close()
        val cam = Camera.open() ?: return
        camera = cam
        val size = cam.parameters.previewSize
        cam.setPreviewCallback { frame, _ ->
            val text = decode(frame, size.width, size.height) ?: return@setPreviewCallback
            close()
            scanListener?.scanQrResult(text)
        }
        cam.startPreview()
    }

    fun setScanListener(listener: IScan?) {
        scanListener = listener
    }

    private fun decode(frame: ByteArray, width: Int, height: Int): String? = try {
        val source = PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    } catch (e: ReaderException) {
        null
    }

    @Suppress("DEPRECATION")
    private fun close() {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }
}
