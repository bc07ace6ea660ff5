package com.daltavia.kit.camera.constants

/**
 * Unified camera type
 * 
 */
enum class CameraType {
    /**
     * back camera
     */
    BACK,

    /**
     * front camera
     */
    FRONT,

    /**
     * usb camera
     */
    USB;
}
