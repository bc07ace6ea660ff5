/*
 * Shows video on the display given to the constructor, using a Presentation whose layout comes
 * from a binding, with a SurfaceView added to its container. The SurfaceView's callbacks keep one
 * WindowSurface on the shared EglCore while the surface exists and record its size, and renderers
 * read both through the getters. The logo and loading views are toggled separately, and dismiss
 * releases the window surface before closing.
 */
package com.daltavia.component.presention;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Display;
import com.daltavia.component.databinding.FosComponentVideoPresentationBinding;
import com.daltavia.component.presention.gles.EglCore;
import com.daltavia.component.presention.gles.WindowSurface;

/**
 * The short video on the glasses' display: a logo while nothing plays, a loading view, and an
 * EGL window surface (sharing {@link #eglCore}) that players draw their frames to.
 */
public class VideoPresentation extends Presentation {

    /** The EGL context shared by the phone's and the glasses' surfaces. */
    public static final EglCore eglCore = new EglCore();

    private FosComponentVideoPresentationBinding bind;
    private WindowSurface windowSurface;
    /**
     * Starts at 0x0 and changes only in surfaceChanged, so callers see 0x0 until the first
     * surfaceChanged call.
     */
    private Size windowSize = new Size(0, 0);

    public VideoPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = FosComponentVideoPresentationBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Releasing first keeps at most one WindowSurface alive if surfaceCreated runs
                // again without a surfaceDestroyed in between.
                releaseSurface();
                windowSurface = new WindowSurface(eglCore, holder.getSurface(), false);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                windowSize = new Size(width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The EGL surface is dropped before the native surface goes away, and
                // getWindowSurface then returns null until the next surfaceCreated.
                releaseSurface();
            }
        });
        bind.surfaceViewContainer.addView(surfaceView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The surface to draw to, or null before it exists. */
    public WindowSurface getWindowSurface() {
        return windowSurface;
    }

    public Size getWindowSize() {
        return windowSize;
    }

    public void showLogo(boolean show) {
        // bind is null until onCreate, so calls made earlier have no effect.
        if (bind != null) bind.fosLogo.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showLoading(boolean show) {
        if (bind != null) bind.ivPresentationLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismiss() {
        // releaseSurface does nothing when windowSurface is already null, so running it both here
        // and in surfaceDestroyed releases the surface only once.
        releaseSurface();
        super.dismiss();
    }

    private void releaseSurface() {
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
    }
}
