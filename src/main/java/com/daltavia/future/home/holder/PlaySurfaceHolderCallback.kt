/*
 * Draws frames that reach the frame rect's video surface onto a SurfaceView's EGL window, and also
 * onto a second surface when a subclass supplies one. Building the object registers it on the
 * view's holder. surfaceCreated then sets up the window surface and FullFrameRect and passes the
 * video surface to onCreatePlaySurface. The texture callback drives onDrawFrame, using the size
 * stored by surfaceChanged. surfaceDestroyed or release frees the GL objects.
 */
package com.daltavia.future.home.holder

import android.opengl.GLES20
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.daltavia.component.presention.gles.EglCore
import com.daltavia.component.presention.gles.FullFrameRect
import com.daltavia.component.presention.gles.Texture2dProgram
import com.daltavia.component.presention.gles.WindowSurface

@Deprecated("使用 FosVideoHolder")
abstract class PlaySurfaceHolderCallback(private val surfaceView: SurfaceView, private val eglCore: EglCore) : SurfaceHolder.Callback {
    companion object {
        private const val TAG = "PlaySurfaceHolderCallba"
    }
    private var size: Size = Size(0, 0)
    /**
     * Reused 4x4 matrix that getTransformMatrix fills on each draw, so no array is allocated per
     * frame.
     */
    private val transformMatrix = FloatArray(16)
    private lateinit var windowSurface: WindowSurface

    /**
     * Reading this before surfaceCreated has run throws, because it is lateinit.
     */
    lateinit var frameRect: FullFrameRect
        private set

    init {
        surfaceView.holder.addCallback(this)
    }

    abstract fun onCreatePlaySurface(surface: Surface)

    override fun surfaceCreated(holder: SurfaceHolder) {
        windowSurface = WindowSurface(eglCore, holder.surface, false)
        windowSurface.makeCurrent()
        this.frameRect = FullFrameRect(Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT))
        // The frame callback passed here is the only caller of onDrawFrame.
        frameRect.initSurfaceTexture(frameRect.createTextureObject()) { onDrawFrame() }
        onCreatePlaySurface(frameRect.videoSurface)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        runCatching {
            windowSurface.makeCurrent()
            frameRect.release(true)
        }
        runCatching {
            windowSurface.release()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Until this first runs, size is 0x0, so the viewport drawn to the main window is empty.
        size = Size(width, height)
    }

    private fun onDrawFrame() {
        drawFrame(windowSurface, size.width, size.height)
        // Returning null skips the second draw, so only the SurfaceView is drawn.
        val presentationSurface = getPresentationSurface() ?: return
        drawFrame(presentationSurface.first, presentationSurface.second.width, presentationSurface.second.height)
    }

    private fun drawFrame(windowSurface: WindowSurface, viewWidth: Int, viewHeight: Int) {
        // Any GL or texture failure is swallowed, so a bad frame is dropped and later frames still
        // draw.
        kotlin.runCatching {
            val st = frameRect.surfaceTexture
            // The context must be current before updateTexImage, which latches into the texture of
            // the current context.
            windowSurface.makeCurrent()
            GLES20.glViewport(0, 0, viewWidth, viewHeight)
            st.updateTexImage()
            st.getTransformMatrix(transformMatrix)
            frameRect.drawFrame(transformMatrix)
            windowSurface.swapBuffers()
        }
    }

    abstract fun getPresentationSurface(): Pair<WindowSurface, Size>?

    fun release() {
        // Each step has its own runCatching, so one failure still lets the rest run. This includes
        // lateinit fields that were never set.
        runCatching {
            surfaceView.holder.removeCallback(this)
        }
        runCatching {
            windowSurface.release()
        }
        runCatching {
            frameRect.release(false)
        }
    }

}
