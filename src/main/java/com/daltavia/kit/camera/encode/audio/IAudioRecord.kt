package com.daltavia.kit.camera.encode.audio

/**
 * PCM 16-bit source for the AAC encoder.
 */
interface IAudioRecord {
    fun getSampleRate(): Int

    fun getChannelCount(): Int

    fun startRecording()

    /** Reads up to [size] bytes of PCM into [buffer]; returns the count read or a negative error. */
    fun read(buffer: ByteArray, size: Int): Int

    fun stopRecording()
}
