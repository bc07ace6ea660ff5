/*
 * Lists codec steps: initialising, drawing, size changes and releasing.
 */
package com.daltavia.kit.camera.excute

enum class CodecMessage {
    INIT,
    DRAW,
    CHANGED_SIZE,
    RELEASE,
}
