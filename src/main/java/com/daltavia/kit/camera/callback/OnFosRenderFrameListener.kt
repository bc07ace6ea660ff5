package com.daltavia.kit.camera.callback

import android.graphics.SurfaceTexture

/**
 * on SurfaceTexture render frame position
 * 
 */
interface OnFosRenderFrameListener {

    /**
     * SurfaceTexture is available for gl-render.
     *
     * @param surfaceTexture gl surface.
     */
    fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture?)

}
