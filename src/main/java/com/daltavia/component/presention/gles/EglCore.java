/*
 * Sets up EGL once in the constructor. It initialises the default display, picks the first config
 * with 8-bit RGBA that can render OpenGL ES 2, and creates a single ES 2 context on it. The
 * package-private helpers run EGL calls on window surfaces with that display, config and context.
 * release tears down the context and display, and any later release calls do nothing.
 */
package com.daltavia.component.presention.gles;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * One EGL display, config and OpenGL ES 2 context; the window surfaces made from it share that
 * context, so a texture filled once can be drawn to several screens.
 */
public class EglCore {

    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLConfig config;

    public EglCore() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // version receives the major EGL version at index 0 and the minor at index 1; if
        // initialise fails, the constructor throws.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new IllegalStateException("eglInitialize failed");
        }
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // At most one config is requested, and a call that succeeds but matches zero configs is
        // treated as a failure.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new IllegalStateException("no EGL config for RGBA8888 / ES2");
        }
        config = configs[0];
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // EGL_NO_CONTEXT as the share argument means this context shares with no other. Surfaces
        // made current through makeCurrent all bind this one context.
        context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
    }

    EGLSurface createWindowSurface(Surface surface) {
        int[] attributes = {EGL14.EGL_NONE};
        return EGL14.eglCreateWindowSurface(display, config, surface, attributes, 0);
    }

    void makeCurrent(EGLSurface surface) {
        // The same surface serves for both drawing and reading.
        EGL14.eglMakeCurrent(display, surface, surface, context);
    }

    boolean swapBuffers(EGLSurface surface) {
        return EGL14.eglSwapBuffers(display, surface);
    }

    int querySurface(EGLSurface surface, int what) {
        int[] value = new int[1];
        EGL14.eglQuerySurface(display, surface, what, value, 0);
        return value[0];
    }

    void releaseSurface(EGLSurface surface) {
        EGL14.eglDestroySurface(display, surface);
    }

    public void release() {
        // The fields are reset below, so a second call returns here.
        if (display == EGL14.EGL_NO_DISPLAY) return;
        // Unbinds the context from the calling thread before destroying it.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
    }
}
