/*
 * Two message kinds, for starting and stopping processing.
 */
package com.daltavia.kit.camera.excute

enum class ProcessorMessage {
    START,
    STOP,

}
