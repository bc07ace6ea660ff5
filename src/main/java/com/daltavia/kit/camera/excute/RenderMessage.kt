/*
 * Render steps for lifecycle, rotation, effects, recording and image capture.
 */
package com.daltavia.kit.camera.excute

enum class RenderMessage {
    INIT,
    DRAW,
    RELEASE,
    CHANGED_SIZE,

    ROTATE_ANGLE,

    ADD_EFFECT,
    REMOVE_EFFECT,

    START_RECORD,
    STOP_RECORD,

    CAPTURE_IMAGE
}
