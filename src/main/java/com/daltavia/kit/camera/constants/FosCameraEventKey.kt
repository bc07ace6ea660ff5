package com.daltavia.kit.camera.constants

/**
 * Event key strings; senders and listeners must use exactly these values.
 */
object FosCameraEventKey {

    /**
     * camera output data rate
     */
    const val FRAME_RATE = "frame-rate"

    /**
     * GL_TEXTURE capture data rate
     */
    const val PREVIEW_RATE = "preview-frame-rate"

    /**
     * 状态
     */
    const val CAMERA_STATUS = "camera-status"

    /**
     * GL- render ready
     */
    const val RENDER_READY = "render-ready"

}
