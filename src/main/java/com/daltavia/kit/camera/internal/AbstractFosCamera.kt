/*
 * Base camera class that puts a TextureView or SurfaceView preview into a FrameLayout,
 * LinearLayout or RelativeLayout container and turns that view's surface events into camera
 * lifecycle changes. open() detaches any earlier preview, installs surface callbacks, keeps weak
 * references to the view and container, stores the request and adds the view. When a
 * SURFACE_CREATE state reaches onCameraState, the lifecycle moves to RESUMED and the view goes to
 * the subclass's onHandleCameraOpen. Record, stream and picture calls become CameraMessage values
 * sent to the executor the subclass supplies. DESTROY stops the encoders, detaches the view and
 * calls onHandleCameraClose.
 */
package com.daltavia.kit.camera.internal

import android.content.Context
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.hardware.usb.UsbDevice
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle

import com.daltavia.kit.camera.FosCameraRequest
import com.daltavia.kit.camera.callback.ICameraState
import com.daltavia.kit.camera.callback.OnEncodeCallback
import com.daltavia.kit.camera.callback.OnH264EncodeReadyListener
import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.data.FosSize
import com.daltavia.kit.camera.encode.AACEncodeProcessor
import com.daltavia.kit.camera.encode.FosProcessor
import com.daltavia.kit.camera.encode.H264Processor
import com.daltavia.kit.camera.encode.audio.AudioSystemRecord
import com.daltavia.kit.camera.encode.audio.IAudioRecord
import com.daltavia.kit.camera.encode.muxer.FosMp4Muxer
import com.daltavia.kit.camera.excute.CameraMessage
import com.daltavia.kit.camera.excute.FosExecute
import com.daltavia.kit.camera.gl.FosRenderManager
import com.daltavia.kit.camera.view.IAspectRatio
import com.daltavia.kit.camera2.callback.OnCaptureCallback
import com.daltavia.kit.crash2.FosLog

import java.lang.ref.WeakReference

/**
 * Subclasses provide the executor, render manager and open and close handling. cameraRequest is
 * lateinit and is set only in open(), so initEncodeProcessor and getAudioRecord throw
 * UninitializedPropertyAccessException if open() has not run first.
 */
abstract class AbstractFosCamera : FosCameraLifecycleOwner, OnH264EncodeReadyListener {
    companion object {
        private const val TAG = "AbstractFosCamera"
    }

    /**
     * 编码接口
     */
    var encodeCallback: OnEncodeCallback? = null

    /**
     * initEncodeProcessor replaces both processors together, and releaseEncodeProcessor clears
     * both together.
     */
    protected var audioProcessor: FosProcessor? = null
    protected var videoProcessor: FosProcessor? = null
    protected var mediaMuxer: FosMp4Muxer? = null

    /**
     * 相机布局
     */
    var weakCameraView: WeakReference<IAspectRatio>? = null

    /**
     * 容器View持有
     */
    var weakParentView: WeakReference<ViewGroup>? = null

    /**
     * 相机参数
     */
    lateinit var cameraRequest: FosCameraRequest

    constructor(context: Context) : super(context)

    constructor(context: Context, usbDevice: UsbDevice?) : super(context, usbDevice)

    /**
     * A null processor counts as not encoding, so this returns false once releaseEncodeProcessor
     * has run.
     */
    fun isStreaming() = videoProcessor?.isEncoding() == true || audioProcessor?.isEncoding() == true

    fun <T: IAspectRatio> open(viewGroup: ViewGroup, cameraView: T, request: FosCameraRequest) {
        // Runs before the new view gets its listener. If the same view is passed again, its old
        // callback is removed here and then installed again below.
        releaseCameraView()
        val view: View = when(cameraView) {
            is TextureView -> {
                handleTextureView(cameraView)
            }
            is SurfaceView -> {
                handleSurfaceView(cameraView)
            }
            else -> {
                // Any other view type throws here, before the references or the request are
                // replaced.
                throw IllegalArgumentException("Camera view not support $cameraView")
            }
        }
        Log.i(TAG, "open: $viewGroup $cameraView")
        weakCameraView = WeakReference(cameraView)
        weakParentView = WeakReference(viewGroup)
        cameraRequest = request
        // Clearing the container leaves the preview as its only child.
        viewGroup.removeAllViews()
        // Attaching the view lets Android create its surface, which fires the listener or holder
        // callback installed above.
        viewGroup.addView(view, getViewGroupParams(viewGroup, request.gravity))
    }

    /**
     * Can be reached from either surface-destroyed callback and from onSurfaceCreate when the view
     * has been collected. The destroy event is posted before the lifecycle is set to DESTROYED.
     */
    fun close() {
        postCameraDestroy()
        setLifecycleState(Lifecycle.State.DESTROYED)
    }

    /**
     * The payload is a Triple of path pair, duration and callback, with duration defaulting to 0.
     * The request is dropped silently while isWorking is false, but stopRecord and stopStream are
     * not gated, so a stop is always forwarded to the executor.
     */
    fun startRecord(
        path: Pair<String, String>?,
        duration: Long = 0,
        callback: OnCaptureCallback,
    ) {
        if (!isWorking) return
        getExecuteCamera()?.handleMessage(CameraMessage.START_RECORD, Triple(path, duration, callback))
    }

    fun stopRecord() {
        getExecuteCamera()?.handleMessage(CameraMessage.STOP_RECORD)
    }

    fun startStream() {
        if (!isWorking) return
        getExecuteCamera()?.handleMessage(CameraMessage.START_STREAM)
    }

    fun stopStream() {
        getExecuteCamera()?.handleMessage(CameraMessage.STOP_STREAM)
    }

    /**
     * Unlike startRecord and startStream, this does not check isWorking. It forwards a Triple of
     * dir, name and callback.
     */
    fun takePicture(dir: String?, name: String?= null, callback: OnCaptureCallback) {
        getExecuteCamera()?.handleMessage(CameraMessage.TAKE_PICTURE, Triple(dir, name, callback));
    }


    /**
     * Each call stops the old processors before creating new ones. Example: a portrait device in
     * OPENGL render mode builds H264Processor(Size(width, height), true, true), and any other
     * orientation or render mode turns the matching flag to false.
     */
    protected fun initEncodeProcessor(width: Int, height: Int) {
        releaseEncodeProcessor()
        audioProcessor = AACEncodeProcessor(getAudioRecord())
        val gravity = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val renderType = cameraRequest.renderMode == FosCameraRequest.RenderMode.OPENGL
        videoProcessor = H264Processor(Size(width, height), renderType, gravity)
    }

    protected fun releaseEncodeProcessor() {
        videoProcessor?.stopEncode()
        audioProcessor?.stopEncode()
        videoProcessor = null
        audioProcessor = null
    }

    /**
     * SOURCE_DEV_MIC and SOURCE_AUTO also produce an AudioSystemRecord. NONE gives null, and that
     * null is passed to AACEncodeProcessor.
     */
    protected fun getAudioRecord(): IAudioRecord? {
        return when (cameraRequest.audioSource) {
            FosCameraRequest.AudioSource.NONE -> null
            FosCameraRequest.AudioSource.SOURCE_SYS_MIC -> AudioSystemRecord()
            FosCameraRequest.AudioSource.SOURCE_DEV_MIC -> AudioSystemRecord()
            FosCameraRequest.AudioSource.SOURCE_AUTO -> AudioSystemRecord()
        }
    }

    /**
     * Only SURFACE_CREATE, DESTROY and ERROR are acted on, and ERROR is only logged. On DESTROY
     * the encoders stop before the view is detached and before the subclass is told to close.
     */
    override fun onCameraState(camera: FosHandlerCamera, state: ICameraState.State, message: String?) {
        FosLog.w(TAG, state)
        when(state) {
            ICameraState.State.SURFACE_CREATE -> {
                onSurfaceCreate()
            }

            ICameraState.State.DESTROY -> {
                releaseEncodeProcessor()
                releaseCameraView()
                onHandleCameraClose()
            }
            ICameraState.State.ERROR -> {
                Log.e(TAG, "onCameraState: $message")
            }
            else -> {}
        }
    }

    /**
     * The view is held weakly, so it may have been collected before the surface callback arrives.
     * In that case an error is posted and the camera closes instead of resuming.
     */
    private fun onSurfaceCreate() {
        val cameraView = weakCameraView?.get()
        if (cameraView == null) {
            postCameraError("Camera view is null.")
            close()
            return
        }
        setLifecycleState(Lifecycle.State.RESUMED)
        onHandleCameraOpen(cameraView)
    }

    /**
     * Callbacks are removed before the view leaves its parent. Removing the view tears down its
     * surface, and a listener still attached at that point would call close() again.
     */
    private fun releaseCameraView() {
        val view = weakCameraView?.get()
        view?.apply {
            when(this) {
                is SurfaceView -> holder.removeCallback(holderCallback)
                is TextureView -> surfaceTextureListener = null
                else -> {}
            }
            (this as? View)?.let {
                (it.parent as? ViewGroup)?.removeView(it)
            }
        }
        weakCameraView?.clear()
        weakCameraView = null
        weakParentView?.clear()
        weakParentView = null
    }

    private fun handleTextureView(textureView: TextureView): TextureView {
        // Returning false from onSurfaceTextureDestroyed tells TextureView not to release the
        // SurfaceTexture itself.
        textureView.surfaceTextureListener = object: TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                FosLog.i(TAG, "onSurfaceTextureAvailable: ")
                postCameraSurfaceCreate()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                setRenderSize(width, height)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                FosLog.e(TAG, "onSurfaceTextureDestroyed: ")
                close()
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        return textureView
    }
    private fun handleSurfaceView(surfaceView: SurfaceView): SurfaceView {
        surfaceView.holder.addCallback(holderCallback)
        return surfaceView
    }

    /**
     * A single shared instance lets releaseCameraView remove exactly the callback that
     * handleSurfaceView added.
     */
    private val holderCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            postCameraSurfaceCreate()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            setRenderSize(width, height)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            FosLog.e(TAG, "surfaceDestroyed: ")
            close()
        }
    }

    /**
     * FrameLayout takes the gravity value directly and LinearLayout sets it on its params.
     * RelativeLayout matches only Gravity.TOP or Gravity.BOTTOM exactly, so a combined value such
     * as TOP or CENTER_HORIZONTAL, or Gravity.START, is centered both ways. Any other container
     * type throws.
     */
    private fun getViewGroupParams(viewGroup: ViewGroup, cameraGravity: Int): ViewGroup.LayoutParams {
        return when(viewGroup) {
            is FrameLayout -> {
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    cameraGravity
                )
            }
            is LinearLayout -> {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply { gravity = cameraGravity }
            }
            is RelativeLayout -> {
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    when(cameraGravity) {
                        Gravity.TOP -> addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                        Gravity.BOTTOM -> addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                        else -> {
                            addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("Unsupported container view, you can use FrameLayout or LinearLayout or RelativeLayout")
        }
    }

    /**
     * Called on every surface size change, and does nothing while the subclass has no render
     * manager.
     */
    fun setRenderSize(width: Int, height: Int) {
        getRenderManager()?.setRenderSize(width, height)
    }

    /**
     * Stores the rotation on the render manager, or does nothing when none is set.
     */
    fun setDeviceOrientation(rotate: FosCameraRotate) {
        getRenderManager()?.devicesOrientation = rotate
    }

    /**
     * A null executor turns every record, stream and picture call into a no-op.
     */
    protected abstract fun getExecuteCamera(): FosExecute<CameraMessage>?

    protected abstract fun getRenderManager(): FosRenderManager?

    protected abstract fun setRenderManager(renderManager: FosRenderManager?)

    protected abstract fun setExecuteCamera(executeCamera: FosExecute<CameraMessage>?)

    /**
     * Called only after the lifecycle has reached RESUMED, and only while the preview view is
     * still reachable.
     */
    protected abstract fun <T: IAspectRatio> onHandleCameraOpen(cameraView: T)

    /**
     * Runs last in DESTROY handling, after the encoders are stopped and the preview view has been
     * detached.
     */
    protected abstract fun onHandleCameraClose()

    abstract fun getSupportResolution(): List<FosSize>?

    abstract fun getDefaultRequestBuilder(): FosCameraRequest.Builder
}
