/*
 * Names the camera actions: preview, recording, streaming and taking pictures.
 */
package com.daltavia.kit.camera.excute

enum class CameraMessage {
    START_PREVIEW,
    STOP_PREVIEW,
    START_RECORD,
    STOP_RECORD,
    START_STREAM,
    STOP_STREAM,
    TAKE_PICTURE,
}
