/*
 * Receives audio playback progress: its start, its completion, or an error message.
 */
package com.daltavia.kit.camera.callback

interface OnPlayAudioCallback {
    fun onBegin()
    fun onComplete()
    fun onError(message:String)
}
