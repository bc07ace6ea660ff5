package com.daltavia.component.presention.gles;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.util.Size;
import android.view.Surface;

/**
 * An EGL window surface on a Surface of the screen, drawn with the context of its EglCore.
 */
public class WindowSurface {

    private final EglCore eglCore;
    private Surface surface;
    private final boolean releaseSurface;
    private EGLSurface eglSurface;

    /**
     * @param releaseSurface whether release() also releases the Surface
     */
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this.eglCore = eglCore;
        this.surface = surface;
        this.releaseSurface = releaseSurface;
        this.eglSurface = eglCore.createWindowSurface(surface);
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    /** The surface's size in pixels. */
    public Size getSize() {
        return new Size(eglCore.querySurface(eglSurface, EGL14.EGL_WIDTH), eglCore.querySurface(eglSurface, EGL14.EGL_HEIGHT));
    }

    public void release() {
        if (eglSurface != null) {
            eglCore.releaseSurface(eglSurface);
            eglSurface = null;
        }
        if (releaseSurface && surface != null) {
            surface.release();
        }
        surface = null;
    }
}
