/*
 * Keeps one process-wide manager that builds, opens and switches between built-in and USB cameras,
 * holding the open one in targetCamera. Each generate path builds a fresh camera, derives its
 * request from that camera's default builder plus an optional caller block, skips the switch when
 * type and size already match, and otherwise hands off to openCamera, which closes the previous
 * camera first. Capture, recording, streaming, resolution and orientation calls all act on
 * targetCamera and, when it is null, do nothing, return null or false, or report an error. The USB
 * receiver and orientation listener are registered and released by callers in pairs.
 */
package com.daltavia.kit.camera

import android.content.Context
import android.content.IntentFilter
import android.hardware.camera2.CameraManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import android.view.OrientationEventListener
import android.view.ViewGroup
import com.daltavia.kit.camera.callback.OnEncodeCallback
import com.daltavia.kit.camera.constants.CameraType
import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.data.FosSize
import com.daltavia.kit.camera.internal.AbstractFosCamera
import com.daltavia.kit.camera.internal.FosHandlerCamera
import com.daltavia.kit.camera.receiver.UsbReceiver
import com.daltavia.kit.camera.view.IAspectRatio
import com.daltavia.kit.camera2.callback.OnCaptureCallback
import com.daltavia.kit.crash2.FosLog

class FosCameraManager {

    companion object {

        private const val TAG = "FosCameraManager"

        /**
         * The JvmName keeps this property's getter from clashing with the explicit getInstance()
         * below.
         */
        @get:JvmName("instanceValue")
        val instance: FosCameraManager = Holder.INSTANCE

        fun getInstance() = instance

        /**Camera调试开关 */
        var isDebugCamera: Boolean = true

    }

    /**
     * One receiver instance is reused so unregisterUsb removes exactly what registerUsb added.
     */
    private val usbReceiver = UsbReceiver()

    private var orientationEventListener: OrientationEventListener? = null

    /**
     * 当前操作的相机
     */
    private var targetCamera: FosHandlerCamera? = null

    /**
     * Usb 注册广播
     */
    fun registerUsb(context: Context) {
        val intentFilter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        }
        context.registerReceiver(usbReceiver, intentFilter)
    }

    /**
     * Usb 注销广播
     */
    fun unregisterUsb(context: Context) {
        // Android throws IllegalArgumentException if this receiver is not registered on the
        // context, so call only after registerUsb.
        context.unregisterReceiver(usbReceiver)
    }

    /**
     * Opens with the camera's default request and no USB device, so passing CameraType.USB here
     * ends in the NullPointerException thrown by openCamera.
     */
    fun generateCamera(
        context: Context,
        cameraType: CameraType,
        viewGroup: ViewGroup,
        cameraView: IAspectRatio
    ) {
        generate(context, cameraType, viewGroup, cameraView, null, null)
    }

    /**
     * 生成内置相机，可定制 Request
     */
    fun generateCameraWithRequest(
        context: Context,
        cameraType: CameraType,
        viewGroup: ViewGroup,
        cameraView: IAspectRatio,
        requestBlock: (FosCameraRequest.Builder, AbstractFosCamera) -> FosCameraRequest.Builder
    ) {
        Log.i(TAG, "generateCameraWithRequest: $cameraType")
        generate(context, cameraType, viewGroup, cameraView, requestBlock, null)
    }

    /**
     * 生成Usb相机 [UsbDevice]
     */
    private fun generateUsbCamera(
        context: Context,
        usbDevice: UsbDevice?,
        cameraType: CameraType,
        viewGroup: ViewGroup,
        cameraView: IAspectRatio
    ) {
        generate(context, cameraType, viewGroup, cameraView, null, usbDevice)
    }

    /**
     * 生成Usb相机 [UsbDevice]，可定制 Request
     */
    private fun generateUsbCamera(
        context: Context,
        usbDevice: UsbDevice?,
        cameraType: CameraType,
        viewGroup: ViewGroup,
        cameraView: IAspectRatio,
        requestBlock: (FosCameraRequest.Builder, AbstractFosCamera) -> FosCameraRequest.Builder
    ) {
        generate(context, cameraType, viewGroup, cameraView, requestBlock, usbDevice)
    }

    private fun generate(
        context: Context,
        cameraType: CameraType,
        viewGroup: ViewGroup,
        cameraView: IAspectRatio,
        requestBlock: ((FosCameraRequest.Builder, AbstractFosCamera) -> FosCameraRequest.Builder)?,
        usbDevice: UsbDevice?
    ) {
        FosLog.i("FosCameraManager", cameraType, targetCamera?.cameraRequest?.cameraType)

        val fosCamera = buildFosCamera(context, cameraType, usbDevice)

        val requestBuilder = fosCamera.getDefaultRequestBuilder()

        // The block may return a different builder; only the returned one is built.
        val cameraRequest: FosCameraRequest = requestBlock?.invoke(requestBuilder, fosCamera)?.build() ?: requestBuilder.build()


        // 同一类型不在操作  && 分辨率一致 ==>> 不在操作
        if (targetCamera?.cameraRequest?.cameraType == cameraType) {
            Log.i(TAG, "generate: 同一类型不在操作")
            if (cameraRequest.size == targetCamera?.cameraRequest?.size) {
                return
            }
        }

        // The type argument wins over any cameraType the block set on the builder.
        cameraRequest.cameraType = cameraType

        openCamera(fosCamera, viewGroup, cameraView, cameraRequest)
    }

    /**
     * FRONT and BACK share FosCameraX; USB builds FosCameraUsb with the given device.
     */
    private fun buildFosCamera(context: Context, cameraType: CameraType, usbDevice: UsbDevice?): FosHandlerCamera =
        when (cameraType) {
            // 构建 内置相机
            CameraType.FRONT, CameraType.BACK -> FosCameraX(context)

            // 构建 Usb相机
            CameraType.USB -> FosCameraUsb(context, usbDevice)
        }


    /**
     * 内置Camera、USBCamera 通用
     */
    private fun openCamera(
        camera: FosHandlerCamera,
        viewGroup: ViewGroup,
        cameraView: IAspectRatio,
        request: FosCameraRequest
    ) {


        // The device check runs before the current camera is closed, so a missing device throws
        // while the old camera stays open and current.
        if (camera is FosCameraUsb) {
            // 如果是 UsbCamera
            if (camera.usbDevice == null) {
                throw NullPointerException("UsbDevice is null.")
            }
        }

        targetCamera?.close()

        targetCamera = camera

        // Open failures are caught: the message, or a default text, goes through the camera's
        // error path and the camera is closed, but targetCamera still refers to it.
        runCatching {
            camera.open(viewGroup, cameraView, request)
        }
            .onFailure {
                val msg = it.message ?: "Open Camera unknow error."
                camera.postCameraError(msg)
                camera.close()
            }

    }

    /**
     * After this, camera calls on the manager become no-ops or report a null camera until a camera
     * is generated again.
     */
    fun closeCamera() {
        targetCamera?.close()
        targetCamera = null
    }

    fun takePicture(subFolder: String, name: String?, callback: OnCaptureCallback) {

        // Checks run in order: no camera, not working, recording; each reports through
        // callback.onError, and only a working, idle camera takes the picture.
        targetCamera?.let {

            when {

                !it.isWorking -> {
                    callback.onError(msg = "Camera not working.")
                    return
                }

                it.isRecording -> {
                    callback.onError(msg = "Camera is recording.")
                    return
                }

                else -> it.takePicture(subFolder, name, callback)
            }

        } ?: callback.onError(msg = "Camera is null.")

    }

    fun isRecording(): Boolean {
        return targetCamera?.isRecording ?: false
    }

    fun startRecord(path: Pair<String, String>?, callback: OnCaptureCallback) {
        startRecord(path, 0, callback)
    }

    /**
     * Without a camera the call is dropped and the callback is never invoked.
     */
    fun startRecord(path: Pair<String, String>?, duration: Long, callback: OnCaptureCallback) {
        targetCamera?.startRecord(path, duration, callback)
    }


    fun stopRecord() {
        targetCamera?.stopRecord()
    }

    /**
     * The callback is used only to report a missing camera; startStream itself takes none.
     */
    fun startStream(callback: OnCaptureCallback) {

        targetCamera?.run {
            startStream()
        } ?: callback.onError(msg = "Camera is null.")
    }

    fun stopStream() {
        targetCamera?.stopStream()
    }

    /**
     * With no camera the assignment is dropped, and the manager does not copy it onto a camera
     * generated later.
     */
    fun setEncodingCallback(callback: OnEncodeCallback) {
        targetCamera?.encodeCallback = callback
    }

    /**
     * 修改分辨率业务
     * 以新分辨率重新生成相机并打开，沿用当前 Request
     */
    fun updateResolution(size: FosSize) {

        (targetCamera ?: return).also {

            // The camera holds its views weakly; if either has been collected, the resize is
            // abandoned.
            val ratio = it.weakCameraView?.get() ?: return

            val group = it.weakParentView?.get() ?: return

            if (it.isStreaming() || it.isRecording) {
                return  // 禁止修改
            }

            // Same size means nothing to do, so the open camera is left alone.
            if (it.cameraRequest.size == size) {
                return
            }

            // Changing size means reopening, so a new camera of the same type and USB device is
            // built.
            val camera = buildFosCamera(it.context, it.cameraRequest.cameraType, it.usbDevice)

            // The current request's size is changed in place and that same request object is
            // passed on, so every other setting carries over.
            it.cameraRequest.size.setCameraSize(size.toCameraSize())

            openCamera(camera, group, ratio, it.cameraRequest)

        }
    }


    fun getTargetResolution(): List<FosSize>? {

        return targetCamera?.getSupportResolution()
    }

    fun enableOrientationEventListener(context: Context) {

        // A new listener replaces the stored one and only pushes rotation to targetCamera while it
        // is working.
        orientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(rotation: Int) {
                if (rotation == ORIENTATION_UNKNOWN) {  // ==-1
                    return
                }

                val camera = targetCamera ?: return

                if (!camera.isWorking) {
                    return
                }

                // 计算最近角度
                val rotate = when (rotation) {
                    // 在270度时配置
                    in 45 until 135  ->  FosCameraRotate.RATIO_270
                    // 在180度时配置
                    in 135 until 225 ->  FosCameraRotate.RATIO_180
                    // 在90度时配置
                    in 225 until 315 ->  FosCameraRotate.RATIO_90
                    // 在360度时配置(0度)
                    else             ->  FosCameraRotate.RATIO_0
                }

                camera.setDeviceOrientation(rotate)

            }
        }
        orientationEventListener?.enable()
    }

    /**
     * Stops updates and drops the listener; enableOrientationEventListener must be called again to
     * resume.
     */
    fun disableOrientationListener() {
        orientationEventListener?.disable()
        orientationEventListener = null
    }

    private fun getCameraList(context: Context): Array<String> {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return cameraManager.cameraIdList
    }

    private object Holder {
        /**
         * The lazy delegate creates the single manager the first time it is read.
         */
        val INSTANCE: FosCameraManager by lazy { FosCameraManager() }
    }

}
