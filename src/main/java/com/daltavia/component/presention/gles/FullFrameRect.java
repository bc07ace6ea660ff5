package com.daltavia.component.presention.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a video texture over the whole current surface. The video is fed through
 * getVideoSurface(), backed by getSurfaceTexture().
 */
public class FullFrameRect {

    private static final FloatBuffer VERTICES = floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    private static final FloatBuffer TEX_COORDS = floats(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);

    private Texture2dProgram program;
    private int textureId = -1;
    private SurfaceTexture surfaceTexture;
    private Surface videoSurface;

    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
    }

    public int createTextureObject() {
        return program.createTextureObject();
    }

    /**
     * Makes the SurfaceTexture and Surface of [textureId]; [onFrameAvailable] runs for each new
     * frame.
     */
    public void initSurfaceTexture(int textureId, Runnable onFrameAvailable) {
        this.textureId = textureId;
        surfaceTexture = new SurfaceTexture(textureId);
        if (onFrameAvailable != null) {
            surfaceTexture.setOnFrameAvailableListener(texture -> onFrameAvailable.run());
        }
        videoSurface = new Surface(surfaceTexture);
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public Surface getVideoSurface() {
        return videoSurface;
    }

    public void drawFrame(float[] texMatrix) {
        program.draw(texMatrix, VERTICES, TEX_COORDS, 4, textureId);
    }

    /**
     * @param doEglCleanup whether the GL program is deleted too (needs the EGL context current)
     */
    public void release(boolean doEglCleanup) {
        if (videoSurface != null) videoSurface.release();
        if (surfaceTexture != null) surfaceTexture.release();
        videoSurface = null;
        surfaceTexture = null;
        if (program != null && doEglCleanup) program.release();
        program = null;
    }

    private static FloatBuffer floats(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
