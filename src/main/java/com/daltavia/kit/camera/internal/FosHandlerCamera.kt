/*
 * Runs a camera session as messages handled by this Handler.Callback. Opening replaces the
 * FosExecute worker, binds it to this class and passes it START_PREVIEW. handleMessage then
 * dispatches on the message kind. Preview either goes through an OpenGL FosRenderManager, whose
 * SurfaceTexture callback leads to checkPreview, or passes the view straight to checkPreview.
 * Render effects are kept across stop and start. Recording starts the encoders, attaches one muxer
 * to them, and gives the encoder's input surface to the render manager once onEncodeReady fires.
 * Subclasses supply onPreviewStart and onPreviewStop.
 */
package com.daltavia.kit.camera.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.usb.UsbDevice
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Surface
import androidx.core.content.ContextCompat
import com.daltavia.kit.camera.FosCameraRequest
import com.daltavia.kit.camera.callback.OnFosRenderFrameListener
import com.daltavia.kit.camera.callback.OnPreviewDataCallBack
import com.daltavia.kit.camera.constants.CameraType
import com.daltavia.kit.camera.encode.H264Processor
import com.daltavia.kit.camera.encode.muxer.FosMp4Muxer
import com.daltavia.kit.camera.excute.CameraMessage
import com.daltavia.kit.camera.excute.FosExecute
import com.daltavia.kit.camera.gl.FosRenderManager
import com.daltavia.kit.camera.gl.GLHelper
import com.daltavia.kit.camera.gl.internal.AbstractEffect
import com.daltavia.kit.camera.view.IAspectRatio
import com.daltavia.kit.camera2.callback.OnCaptureCallback
import com.daltavia.kit.crash2.FosLog
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

abstract class FosHandlerCamera : AbstractFosCamera, Handler.Callback {

    constructor(context: Context) : super(context)

    constructor(context: Context, usbDevice: UsbDevice?) : super(context, usbDevice)

    /**
     * Set to a new executor on each open and to null on close, so handleMessage only runs on the
     * executor created by the latest open.
     */
    private var executeCamera: FosExecute<CameraMessage>? = null

    override fun getExecuteCamera() = executeCamera

    override fun setExecuteCamera(executeCamera: FosExecute<CameraMessage>?) {
        this.executeCamera = executeCamera
    }

    private var renderManager: FosRenderManager? = null

    override fun getRenderManager() = renderManager

    override fun setRenderManager(renderManager: FosRenderManager?) {
        this.renderManager = renderManager
    }

    /**
     * The copy-on-write list lets callbacks be added while another thread iterates it. It reaches
     * the render manager only when raw preview data is off.
     */
    protected var previewDataCbList = CopyOnWriteArrayList<OnPreviewDataCallBack>()

    // Effects kept across preview restarts
    private val cacheEffectRenders = ArrayList<AbstractEffect>()

    /**
     * Open camera
     *
     * @param cameraView
     */
    override fun <T> onHandleCameraOpen(cameraView: T) where T : IAspectRatio {
        try {
            // The previous view reference is cleared before it is replaced, so the old view is
            // never reachable from here again.
            weakCameraView?.clear()
            weakCameraView = WeakReference(cameraView)

            // Any executor left from an earlier open is released before a new one is made. The
            // timestamp gives each worker a distinct name.
            executeCamera?.release()
            executeCamera = FosExecute("FosHandlerCamera-${System.currentTimeMillis()}")
            executeCamera?.useByHandle(this)
            executeCamera?.handleMessage(CameraMessage.START_PREVIEW)
        } catch (e: Exception) {
            // Any failure while setting up the executor closes the camera rather than leaving it
            // half open.
            Log.e(TAG, "openCamera: ", e)
            close()
        }
    }

    override fun onHandleCameraClose() {
        // STOP_PREVIEW is passed before release, so preview teardown is requested while the
        // executor still exists.
        executeCamera?.handleMessage(CameraMessage.STOP_PREVIEW)
        executeCamera?.release()
        executeCamera = null
    }

    override fun handleMessage(msg: Message): Boolean {
        Log.i(TAG, "handleMessage: what = ${msg.what}")
        // msg.what is used as an index into the enum's declaration order. A value outside that
        // range throws, and reordering CameraMessage changes what every code means.
        when (enumValues<CameraMessage>()[msg.what]) {
            CameraMessage.START_PREVIEW -> {
                handleStartPreview()
            }

            CameraMessage.STOP_PREVIEW -> {
                handleStopPreview()
            }

            CameraMessage.START_RECORD -> {
                // START_RECORD carries ((saveDir, fileName), durationMs, callback). A payload of
                // any other shape fails this cast.
                val obj = msg.obj as Triple<Pair<String, String>, Long, OnCaptureCallback>
                handleStartRecord(obj)
            }

            CameraMessage.STOP_RECORD -> {
                handleStopRecord()
            }

            CameraMessage.START_STREAM -> {
                handleStartStreaming()
            }

            CameraMessage.STOP_STREAM -> {
                handleStopStream()
            }

            CameraMessage.TAKE_PICTURE -> {
                // TAKE_PICTURE carries (saveDir, fileName, callback).
                val obj = msg.obj as Triple<String, String, OnCaptureCallback>
                handleTakePicture(obj)
            }
        }
        return true
    }

    /**
     * Handle start preview
     */
    private fun handleStartPreview() {
        FosLog.i(TAG)
        val cameraView = weakCameraView?.get()
        val renderMode = cameraRequest.renderMode
        val rawPreviewData = cameraRequest.isRawPreviewData
        if (cameraRequest.isAspectRatio && cameraView != null) {
            // The view is resized to the requested size before rendering starts, so its aspect
            // ratio matches the frames.
            cameraView.setAspectSize(cameraRequest.size.toCameraSize())
        }

        // && binds tighter than ||, so OpenGL is used when it is requested and supported, or
        // whenever there is no view at all. An OPENGL request on a device without support and with
        // a view takes the direct branch instead.
        if (renderMode == FosCameraRequest.RenderMode.OPENGL && GLHelper.isELSupport(context) || cameraView == null) {
            cameraRequest.renderMode = FosCameraRequest.RenderMode.OPENGL

            // With no view, the request size stands in for the surface and the surface is null, so
            // rendering runs offscreen.
            val sw = cameraView?.surfaceWidth ?: cameraRequest.size.width
            val sh = cameraView?.surfaceHeight ?: cameraRequest.size.height
            val surface = cameraView?.surface
            // In raw mode the callbacks are left out here, so the render manager does not feed
            // them.
            val onPreviewDataCbList = if (rawPreviewData) null else previewDataCbList

            Log.d(TAG, "ben: ${cameraRequest.size}  surface = [$sw,$sh] handleStartPreview")

            // A new render manager is built on every start. The old one was stopped in
            // handleStopPreview.
            renderManager = FosRenderManager(context, onPreviewDataCbList)
            renderManager?.startRender(sw, sh, surface, object : OnFosRenderFrameListener {
                override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture?) {
                    // The camera opens only once the render manager supplies a texture. A null
                    // texture reports an error and closes.
                    if (surfaceTexture == null) {
                        postCameraError("create camera surface failed")
                        close()
                        return
                    }
                    checkPreview(surfaceTexture)
                }
            })
            renderManager?.setRotateType(cameraRequest.rotate)

            // Cache effects
            if (cacheEffectRenders.isNotEmpty()) {
                for (effect in cacheEffectRenders) {
                    renderManager?.addRenderEffect(effect)
                }
            } else {
                if (renderManager != null && cameraRequest.defaultEffect != null) {
                    cameraRequest.defaultEffect?.let { renderManager?.addRenderEffect(it) }
                }
            }
        } else {
            checkPreview(cameraView)
        }
    }

    /**
     * Checks the camera permission first, then opens the camera by type. Working state is posted
     * only if the open succeeds.
     */
    private fun <T> checkPreview(cameraView: T) {
        // Check camera permission.
        val isPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (!isPermissionGranted) {
            postCameraError("Need camera permission.")
            close()
            return
        }

        val success = when (cameraRequest.cameraType) {
            CameraType.BACK,
            CameraType.FRONT,
            -> openCameraAndroid(cameraView)

            CameraType.USB -> openCameraUsb(cameraView)
        }
        if (!success) {
            return
        }
        postCameraWorking()
    }

    /**
     * openCamera Android
     */
    private fun <T> openCameraAndroid(cameraView: T): Boolean {
        // Encoders are sized from the request size, not from the view's surface size.
        initEncodeProcessor(cameraRequest.size.width, cameraRequest.size.height)
        onPreviewStart(cameraView)
        return true
    }

    protected abstract fun <T> onPreviewStart(cameraView: T)

    /**
     * openCamera usb
     */
    private fun <T> openCameraUsb(cameraView: T): Boolean {
        // USB cameras always fail here, reporting an error and closing.
        postCameraError("Not Ready support usb camera.")
        close()
        return false
    }

    /**
     * Handle stop preview
     */
    private fun handleStopPreview() {
        // The subclass stops first. The effects are then copied before stopRender, so the next
        // start can add them again. The cache is kept unchanged when no list comes back.
        onPreviewStop()

        val list = renderManager?.getCacheEffects()
        if (list != null) {
            cacheEffectRenders.clear()
            cacheEffectRenders.addAll(list)
        }
        renderManager?.stopRender()
    }

    protected abstract fun onPreviewStop()

    /**
     * Handle start record
     */
    private fun handleStartRecord(data: Triple<Pair<String, String>, Long, OnCaptureCallback>) {
        val saveDir = data.first.first
        val saveFilename = data.first.second
        val recordDuration = data.second
        val captureCallback = data.third

        // Check camera is activated
        if (!isWorking) {
            captureCallback.onError("handleStartRecord: Camera not working.")
            return
        }
        // Check camera recording is activated.
        if (isRecording) {
            captureCallback.onError("handleStartRecord: Camera already recording.")
            return
        }

        // Encoders start before the muxer exists. The last muxer argument is true when there is no
        // audio processor.
        handleStartStreaming()
        val muxer = FosMp4Muxer(
            context, saveDir, saveFilename,
            captureCallback, recordDuration,
            audioProcessor == null
        )
        // Dispatch Mp4Muxer to encoders
        videoProcessor?.setMp4Muxer(muxer, true)
        audioProcessor?.setMp4Muxer(muxer, false)
        mediaMuxer = muxer
        Log.i(TAG, "handleStartRecord: start recording.")
    }

    override fun onEncodeReady(surface: Surface?) {
        // Recording state is posted only when the encoder supplies a non-null input surface. The
        // render manager then draws into that surface at the request size.
        if (surface == null) return
        Log.i(TAG, "onEncodeReady: ")
        renderManager?.startRecord(surface, cameraRequest.size.width, cameraRequest.size.height)
        postCameraRecording()
    }

    /**
     * Handle stop record
     */
    private fun handleStopRecord() {
        Log.d(TAG, "handleStopRecord: ")
        // Encoders stop before the muxer is released. Working state is posted again only if
        // recording had actually begun.
        handleStopStream()
        mediaMuxer?.release()
        mediaMuxer = null
        if (isRecording) {
            postCameraWorking()
        }
    }

    /**
     * Handle start streaming
     */
    private fun handleStartStreaming() {
        // When the video processor is null the condition holds, but each ?. call below then does
        // nothing.
        if (isStreaming()) return
        if (videoProcessor == null || videoProcessor?.isEncoding() == false) {
            videoProcessor?.startEncode()
            videoProcessor?.setEncodeCallback(encodeCallback)
            // Only an H264Processor reports readiness back through onEncodeReady.
            if (videoProcessor is H264Processor) {
                (videoProcessor as H264Processor).setReadyListener(this)
            }
        }
        if (audioProcessor == null || audioProcessor?.isEncoding() == false) {
            audioProcessor?.startEncode()
            audioProcessor?.setEncodeCallback(encodeCallback)
        }
    }

    /**
     * Handle stop stream
     */
    private fun handleStopStream() {
        // The render manager stops drawing into the encoder surface before the encoders stop. Both
        // callbacks are then cleared so no late frames are delivered.
        renderManager?.stopRecord()
        videoProcessor?.stopEncode()
        videoProcessor?.setEncodeCallback(null)

        audioProcessor?.stopEncode()
        audioProcessor?.setEncodeCallback(null)
    }

    /**
     * Handle take picture
     */
    private fun handleTakePicture(data: Triple<String, String, OnCaptureCallback>) {
        val saveDir = data.first
        val saveFilename = data.second
        val captureCallback = data.third
        // Picture capture is decided from the render mode and the camera type, not from the state
        // of the session.
        val isOpenGLDraw = cameraRequest.renderMode == FosCameraRequest.RenderMode.OPENGL

        when {
            // OpenGL with raw capture, or USB without OpenGL, falls to the else branch, which
            // reports an error to the callback.
            isOpenGLDraw && !cameraRequest.isCaptureRawImage -> {
                renderManager?.saveImage(saveDir, saveFilename, captureCallback)
            }

            // For example, a BACK camera rendered without OpenGL gets "Camera is not draw opengl",
            // while a USB camera rendered without OpenGL falls through to the else branch.
            cameraRequest.cameraType != CameraType.USB && !isOpenGLDraw -> {
                captureCallback.onError("Camera is not draw opengl")
            }

            else -> {
                captureCallback.onError("Take picture not supported in this mode")
            }
        }
    }

    /**
     * The handler is its own camera instance.
     */
    override val fosCamera: FosHandlerCamera get() = this

    companion object {
        private const val TAG = "FosHandlerCamera"
    }

}
