/*
 * Drives a camera preview through OpenGL. The camera's OES texture is drawn into a framebuffer and
 * passed through an ordered chain of effects. The result is then sent to the screen surface, to a
 * capture framebuffer and, while recording, to an encoder surface. Render work is queued as
 * messages on a render executor, and encoder work goes to a separate codec executor that is built
 * on the screen's current EGL context. startRender must come first: it creates the executor,
 * queues GL setup that creates the SurfaceTexture, and waits for that texture through a sync
 * future. Each frame-available callback then counts the frame rate and queues a draw.
 */
package com.daltavia.kit.camera.gl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.opengl.EGLContext
import android.opengl.GLES30
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.Surface
import com.daltavia.kit.camera.callback.OnFosRenderFrameListener
import com.daltavia.kit.camera.callback.OnPreviewDataCallBack
import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.excute.CodecMessage
import com.daltavia.kit.camera.excute.FosExecute
import com.daltavia.kit.camera.excute.RenderMessage
import com.daltavia.kit.camera.gl.internal.AbstractEffect
import com.daltavia.kit.camera.gl.render.CameraRender
import com.daltavia.kit.camera.gl.render.CaptureRender
import com.daltavia.kit.camera.gl.render.EncodeRender
import com.daltavia.kit.camera.gl.render.ScreenEGLRender
import com.daltavia.kit.camera2.callback.OnCaptureCallback
import com.daltavia.kit.camera2.utils.FosSyncFuture
import com.daltavia.kit.component.provider.FosProviderImgData
import com.daltavia.kit.component.provider.FosProviderOperator
import com.daltavia.kit.component.provider.ProviderMime
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.event.FosEvent
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class FosRenderManager(
    private val context: Context,
    private val previewDataCbList: CopyOnWriteArrayList<OnPreviewDataCallBack>? = null
) {
    /**
     * Each stage's drawFrame returns an id that the next stage takes as input: camera output feeds
     * the effects, and their result feeds screen, capture and encode.
     */
    private val renderCamera = CameraRender(context)
    private val renderScreen = ScreenEGLRender(context)
    private val renderCapture = CaptureRender(context)
    /**
     * Non-null only between codecInit and codecRelease, both of which run through the codec
     * executor.
     */
    private var renderEncode: EncodeRender? = null

    /**
     * Ordered chain folded over every frame. cacheEffectRenders mirrors it on add and remove, but
     * stopRender clears only this list, so getCacheEffects still lists effects after a stop.
     */
    private val effectRenders: ArrayList<AbstractEffect> = ArrayList()
    private val cacheEffectRenders: ArrayList<AbstractEffect> = ArrayList()
    /**
     * Hands the SurfaceTexture created inside the INIT block back to startRender, which blocks on
     * it.
     */
    private val syncFuture: FosSyncFuture<SurfaceTexture> by lazy { FosSyncFuture() }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val defaultDir: String by lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
            .plus("/FosCamera")
    }

    private var cameraSurfaceTexture: SurfaceTexture? = null
    /**
     * Stays null until INIT has run; while it is null, drawFrame skips every stage except
     * swapBuffers.
     */
    private var oesTextureId: Int? = null

    /**
     * Updated only by the CHANGED_SIZE message; used to size new effects and captured images.
     */
    private var renderWidth: Int = 0
    private var renderHeight: Int = 0

    /**
     * Reused every frame; SurfaceTexture.getTransformMatrix fills it with a 4x4 matrix for the
     * camera stage.
     */
    private var transformMatrix: FloatArray = FloatArray(16)
    /**
     * Read only by saveImage, to choose the bitmap rotation.
     */
    var devicesOrientation: FosCameraRotate = FosCameraRotate.RATIO_0
    private val captureState: AtomicBoolean by lazy { AtomicBoolean(false) }
    /**
     * Stays GL_NONE until the first frame reaches drawFrameToCapture; saveImage reads pixels from
     * whatever id it holds at that moment.
     */
    private var captureFboId = GLES30.GL_NONE

    private var executeRender: FosExecute<RenderMessage>? = null
    private var executeCodec: FosExecute<CodecMessage>? = null

    /**
     * Shared across frames and callbacks; reallocated when its remaining size differs from
     * width*height*4.
     */
    private var previewByteBuffer: ByteBuffer? = null

    /**
     * Frame-rate window state for emitFrameRate; the first window starts when the manager is
     * constructed.
     */
    private var startTime = System.currentTimeMillis()
    private var endTime: Long = 0
    private var frameRate: Int = 0

    fun getCameraSurfaceTexture(): SurfaceTexture? {
        return this.cameraSurfaceTexture
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getCacheEffects(): ArrayList<AbstractEffect> = cacheEffectRenders

     /**
      * Order matters: the executor must exist before initOpengl queues INIT, and CHANGED_SIZE is
      * queued only after INIT.
      */
     fun startRender(width: Int, height: Int, outSurface: Surface?, listener: OnFosRenderFrameListener?) {
        // A repeated call releases the previous executor before creating a new one.
        executeRender?.release()
        executeRender = FosExecute<RenderMessage>("FosRenderThread").apply {
            init()
        }
        initOpengl(width, height, outSurface)
        val cameraSurfaceTexture: SurfaceTexture? = try {
            FosLog.d(TAG, "wait SurfaceTexture ... ")
            // Blocks the calling thread for up to three seconds. On timeout or any other exception
            // the texture is null, no frame listener is installed, and the listener receives null.
            syncFuture.get(3, TimeUnit.SECONDS)
        } catch (e: Exception) {
            Log.e(TAG, "startRender: wait for creating camera SurfaceTexture failed ", e)
            null
        }?.also {
            it.setDefaultBufferSize(width, height)
            // Every camera frame increments the frame counter and queues one DRAW message.
            it.setOnFrameAvailableListener {
                emitFrameRate()
                drawFrame()
            }
            this.cameraSurfaceTexture = it
        }
        listener?.onSurfaceTextureAvailable(cameraSurfaceTexture)
        Log.i(TAG, "startRender: create camera SurfaceTexture: $cameraSurfaceTexture")
        setRenderSize(width, height)
    }

    /**
     * EGL environment and output surface are set up before the renderers initialise their GL
     * objects. The SurfaceTexture is bound to the camera stage's OES texture id, and that id is
     * stored for drawFrame.
     */
    private fun initOpengl(width: Int, height: Int, outSurface: Surface?) =
        executeRender?.sendMessage(RenderMessage.INIT, Triple(width, height, outSurface)) {
            val (width, height, outSurface) = it
            renderScreen.initEvn()
            renderScreen.setupSurface(outSurface, width, height)
            renderScreen.init()
            renderCamera.init()
            renderCapture.init()
            val oesId = renderCamera.cameraOesTextureId
            val cameraSurfaceTexture = SurfaceTexture(oesId)
            syncFuture.set(cameraSurfaceTexture)
            oesTextureId = oesId
        }

    /**
     * Latches the newest camera image, applies the texture transform, then folds the chain. For
     * example, with effects [A, B]: A.drawFrame(cameraFbo) returns a, B.drawFrame(a) returns b,
     * and b goes to screen, capture and codec. With no effects, the camera output goes straight
     * through.
     */
    private fun drawFrame() =
        executeRender?.sendMessage(RenderMessage.DRAW) {
            //latch the latest camera frame.
            cameraSurfaceTexture?.updateTexImage()
            cameraSurfaceTexture?.getTransformMatrix(transformMatrix)
            renderCamera.setTransformMatrix(transformMatrix)
            //draw frame when texture updated.
            val cameraFboId = oesTextureId?.let { oesId ->
                renderCamera.drawFrame(oesId)
            }
            cameraFboId?.let { drawFboId ->
                //effect render
                val temp = effectRenders.fold(drawFboId) { fboId, render ->
                    render.drawFrame(fboId)
                }
                //to screen
                renderScreen.drawFrame(temp)
                //to capture
                drawFrameToCapture(temp)
                //to codec
                codecDraw(temp, cameraSurfaceTexture?.timestamp ?: 0L)
            }
            // Runs even when the camera stage was skipped. The timestamp is the SurfaceTexture's,
            // or 0 when there is no texture.
            renderScreen.swapBuffers(cameraSurfaceTexture?.timestamp ?: 0L)
        }

     /**
      * Queues release of the effects, the renderers and the frame listener. oesTextureId and
      * cacheEffectRenders are left as they are.
      */
     fun stopRender() {
        executeRender?.sendMessage(RenderMessage.RELEASE, null) {
            effectRenders.forEach { it.release() }
            effectRenders.clear()
            renderCamera.release()
            renderScreen.release()
            renderCapture.release()
            cameraSurfaceTexture?.setOnFrameAvailableListener(null)
            cameraSurfaceTexture = null
        }
        // With the executor null, every later public call that uses executeRender?.sendMessage
        // does nothing and returns null.
        executeRender?.release()
        executeRender = null
    }

     /**
      * Also resizes the camera buffer, so the next frames arrive at the new size. Effects already
      * in the chain keep the size they were given when added.
      */
     fun setRenderSize(width: Int, height: Int) =
        executeRender?.sendMessage(RenderMessage.CHANGED_SIZE, Size(width, height)) {
            renderWidth = it.width
            renderHeight = it.height
            renderCamera.setSize(renderWidth, renderHeight)
            renderScreen.setSize(renderWidth, renderHeight)
            renderCapture.setSize(renderWidth, renderHeight)
            cameraSurfaceTexture?.setDefaultBufferSize(
                renderWidth, renderHeight
            )
        }

     fun setRotateType(rotate: FosCameraRotate) =
        executeRender?.sendMessage(RenderMessage.ROTATE_ANGLE, rotate) { cameraRotate ->
            renderCamera.setAngle(cameraRotate)
        }

     /**
      * Duplicate adds are ignored. The effect is initialised inside the render block and sized to
      * the current render size before it joins the chain.
      */
     fun addRenderEffect(effect: AbstractEffect) =
        executeRender?.sendMessage(RenderMessage.ADD_EFFECT, effect) { target ->
            if (effectRenders.contains(target)) return@sendMessage
            target.init()
            target.setSize(renderWidth, renderHeight)
            effectRenders.add(target)
            cacheEffectRenders.add(target)
        }

     /**
      * Effects that are not in the chain are ignored; otherwise the effect is released before it
      * is removed from both lists.
      */
     fun removeRenderEffect(effect: AbstractEffect) =
        executeRender?.sendMessage(RenderMessage.REMOVE_EFFECT, effect) { target ->
            if (!effectRenders.contains(target)) return@sendMessage
            target.release()
            effectRenders.remove(target)
            cacheEffectRenders.remove(target)
        }

     /**
      * Creates a fresh codec executor and builds the encoder on the screen renderer's current EGL
      * context. Throws NullPointerException inside the render block if there is no current
      * context.
      */
     fun startRecord(inputSurface: Surface, width: Int, height: Int) =
        executeRender?.sendMessage(RenderMessage.START_RECORD, inputSurface to Size(width, height)) { (surface, size) ->
            FosLog.i(TAG, surface to size)
            executeCodec?.release()
            executeCodec = FosExecute<CodecMessage>("FosCodecThread").apply { init() }
            val currentContext =
                renderScreen.getCurrentContext() ?: throw NullPointerException("Current EGLContext can't be null.")
            codecInit(currentContext, surface)
            codecChangeSize(size)
        }

     /**
      * Queues encoder release, then releases the codec executor.
      */
     fun stopRecord() =
        executeRender?.sendMessage(RenderMessage.STOP_RECORD) {
            codecRelease()
            executeCodec?.release()
        }

     /**
      * Reads the capture framebuffer into a JPEG and inserts it through FosProviderOperator. Every
      * callback is posted to the main thread.
      */
     fun saveImage(subFolder: String, name: String?, block: OnCaptureCallback) =
        executeRender?.sendMessage(RenderMessage.CAPTURE_IMAGE, Triple(subFolder, name, block)) {
            val (dirFolder, name, block) = it
            //making sure that does not overlap
            if (captureState.get()) return@sendMessage
            captureState.set(true)
            mainHandler.post { block.onBegin() }
            //image data for the media store
            val absFileName = "IMG_FOS_${System.currentTimeMillis()}".let {
                // A given name is used as-is; otherwise, for example, millis 12345 gives
                // "IMG_FOS_12345.jpg".
                name ?: "$it.jpg"
            }
            val image = FosProviderImgData(
                relativePath = Environment.DIRECTORY_PICTURES,
                subFolder = dirFolder,
                fileName = absFileName,
                time = System.currentTimeMillis(),
                mimeType = ProviderMime.JPEG,
                width = renderWidth,
                height = renderHeight
            )
            //save bitmap to file.
            val absPath = File(image.dirFolder, absFileName).absolutePath
            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(absPath)
                val matrix = Matrix()
                // RATIO_90 rotates by 270 degrees and RATIO_270 by 90; every other value leaves
                // the bitmap unrotated.
                when (devicesOrientation) {
                    FosCameraRotate.RATIO_90 -> matrix.setRotate(270f)
                    FosCameraRotate.RATIO_270 -> matrix.setRotate(90f)
                    else -> Unit
                }
                // Reads renderWidth x renderHeight pixels from the latest capture framebuffer and
                // writes them at JPEG quality 90.
                GLHelper.tranFrameBufferToBitmap(captureFboId, image.width, image.height, matrix)
                    .also { bitmap ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                        bitmap.recycle()
                    }
            } catch (e: Exception) {
                Log.e(TAG, "handleRenderTakeImg: ", e)
                mainHandler.post {
                    block.onError(e.localizedMessage)
                }
                captureState.set(false)
                return@sendMessage
            } finally {
                runCatching { outputStream?.close() }
            }

            Log.i(TAG, "saveImage: data = $image")
            //image -> db & media provider.
            val result = FosProviderOperator.insertImage(context, image)
            Log.e(TAG, "saveImage: result = $result")
            // A failure without a message falls back to "Save image failed".
            if (result.isSuccess) {
                mainHandler.post { block.onComplete(absPath) }
            } else {
                mainHandler.post {
                    val message = result.exceptionOrNull()?.message ?: "Save image failed"
                    block.onError(message)
                }
            }

            // Cleared on the success path too, so the next capture can proceed.
            captureState.set(false)
        }

    /**
     * Runs through the codec executor with the shared context and the encoder input surface; setup
     * order is EGL, then surface, then GL objects.
     */
    private fun codecInit(eglCxt: EGLContext, targetSurface: Surface) =
        executeCodec?.sendMessage(CodecMessage.INIT, eglCxt to targetSurface) { (eglCxt, targetSurface) ->
            FosLog.i(TAG, eglCxt to targetSurface)
            renderEncode = EncodeRender(context)
            renderEncode?.initEGL(eglCxt)
            renderEncode?.setupSurface(targetSurface)
            renderEncode?.init()
        }

    private fun codecChangeSize(targetSize: Size) =
        executeCodec?.sendMessage(CodecMessage.CHANGED_SIZE, targetSize) {
            renderEncode?.setSize(it.width, it.height)
        }

    /**
     * The texture id comes from the render executor's frame, and the time is the SurfaceTexture
     * timestamp passed on to swapBuffer.
     */
    private fun codecDraw(id: Int, time: Long) =
        executeCodec?.sendMessage(CodecMessage.DRAW, id to time) { (id, time) ->
            renderEncode?.drawFrame(id)
            renderEncode?.swapBuffer(time)
        }

    private fun codecRelease() =
        executeCodec?.sendMessage(CodecMessage.RELEASE) {
            renderEncode?.release()
            renderEncode = null
        }

    /**
     * Posts the count once at least 1000 ms have passed since the last post. For example, 30
     * callbacks in 1002 ms post 30, and the window restarts at that moment.
     */
    private fun emitFrameRate() {
        frameRate++
        endTime = System.currentTimeMillis()
        if (endTime - startTime >= 1000) {
            FosEvent.with<Int>("frame-rate").postMessage(frameRate)
            startTime = endTime
            frameRate = 0
        }
    }

    /**
     * Stores the capture framebuffer id for saveImage. When callbacks exist, each one gets its own
     * pixel readback into the shared buffer. For example, 1280x720 gives 1280*720*4 = 3,686,400
     * bytes; the next callback overwrites the buffer.
     */
    private fun drawFrameToCapture(fboId: Int) {
        renderCapture.drawFrame(fboId)
        captureFboId = renderCapture.frameBufferId
        previewDataCbList?.apply {
            if (!this.isNullOrEmpty()) {
                val id = renderCapture.frameBufferId
                val width = renderCapture.width
                val height = renderCapture.height
                val length = width * height * 4
                for (cb: OnPreviewDataCallBack in this) {
                    if (previewByteBuffer == null || previewByteBuffer!!.remaining() != length) {
                        previewByteBuffer =
                            ByteBuffer.allocateDirect(length)
                                .apply { order(ByteOrder.LITTLE_ENDIAN) }
                    }
                    previewByteBuffer?.let { buffer ->
                        buffer.clear()
                        GLHelper.readPixelToByteBuffer(id, width, height, buffer)
                        cb.onPreviewData(buffer.array(), width, height, OnPreviewDataCallBack.DataFormat.RGBA)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "FosRenderManager"
    }
}
