/*
 * Sets up EGL for the calling thread and draws to whatever surface it makes current. initEvn picks
 * an RGBA8888, OpenGL ES 2 config marked recordable and creates a context, optionally sharing
 * objects with another context. setupSurface then creates a window or pbuffer surface and makes it
 * current. Calls must come in that order on one thread, since eglMakeCurrent binds to the caller.
 * swapBuffers stamps and posts each frame, and release tears everything down and returns the
 * fields to their EGL_NO_* values.
 */
package com.daltavia.kit.camera.gl.render

import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface
import com.daltavia.kit.camera.R
import com.daltavia.kit.camera.gl.internal.AbstractFboRender
import com.daltavia.kit.crash2.FosLog

/**
 * Owns an EGL context on the render thread and draws frames to the window surface (or to a small
 * off-screen surface when there is no window).
 */
open class ScreenEGLRender(context: Context) : AbstractFboRender(context) {

    /**
     * The EGL handles start and end at the EGL_NO_* values, which release and swapBuffers check
     * against.
     */
    private var eglDisplay: EGLDisplay? = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext? = EGL14.EGL_NO_CONTEXT
    private var eglConfig: EGLConfig? = null
    private var eglSurface: EGLSurface? = EGL14.EGL_NO_SURFACE

    override fun getVertexSourceId(): Int = R.raw.fos_kit_camera_render_screen_vertex

    override fun getFragmentSourceId(): Int = R.raw.fos_kit_camera_render_screen_fragment

    override fun isDrawToFbo(): Boolean = false

    /**
     * The default shareContext gives a standalone context; passing another context lets both use
     * the same textures.
     */
    fun initEvn(shareContext: EGLContext = EGL14.EGL_NO_CONTEXT) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // eglInitialize writes the major version to version[0] and the minor to version[1].
        if (eglDisplay == null || !EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            FosLog.e(TAG, "initEvn: EGL not available")
            return
        }
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // Asks for at most one matching config and uses the first; configs[0] stays null when none
        // match, and setupSurface then returns early.
        EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0)
        eglConfig = configs[0]
        // Client version 2 matches the ES2 renderable bit asked for in the config.
        eglContext = EGL14.eglCreateContext(
            eglDisplay, eglConfig, shareContext,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
    }

    fun setupSurface(surface: Surface?, width: Int, height: Int) {
        // Before initEvn has found a config there is nothing to create a surface with.
        if (eglConfig == null) return
        eglSurface = if (surface != null) {
            EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, intArrayOf(EGL14.EGL_NONE), 0)
        } else {
            // With no window a pbuffer is made at least 1x1, so a requested 0x0 gives 1x1 and the
            // context can still be made current.
            EGL14.eglCreatePbufferSurface(
                eglDisplay, eglConfig,
                intArrayOf(EGL14.EGL_WIDTH, width.coerceAtLeast(1), EGL14.EGL_HEIGHT, height.coerceAtLeast(1), EGL14.EGL_NONE), 0
            )
        }
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
    }

    fun swapBuffers(timeStamp: Long) {
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) return
        // The presentation time is in nanoseconds; on an encoder surface it becomes the frame's
        // timestamp.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, timeStamp)
        EGL14.eglSwapBuffers(eglDisplay, eglSurface)
    }

    /**
     * Returns whatever context is current on the calling thread, which is eglContext only after
     * setupSurface ran on that thread.
     */
    fun getCurrentContext(): EGLContext? = EGL14.eglGetCurrentContext()

    override fun release() {
        // The base release runs first, while this context may still be current.
        super.release()
        if (eglDisplay != null && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // Unbinds the thread before the surface and context are destroyed.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            eglSurface?.let { EGL14.eglDestroySurface(eglDisplay, it) }
            eglContext?.let { EGL14.eglDestroyContext(eglDisplay, it) }
            EGL14.eglTerminate(eglDisplay)
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY
        eglContext = EGL14.EGL_NO_CONTEXT
        eglSurface = EGL14.EGL_NO_SURFACE
    }

    companion object {
        private const val TAG = "ScreenEGLRender"
        private const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}
