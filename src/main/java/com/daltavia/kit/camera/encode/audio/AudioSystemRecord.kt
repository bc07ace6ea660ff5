package com.daltavia.kit.camera.encode.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * The system microphone, 44.1 kHz mono PCM 16-bit.
 */
class AudioSystemRecord : IAudioRecord {

    private var audioRecord: AudioRecord? = null

    override fun getSampleRate(): Int = SAMPLE_RATE

    override fun getChannelCount(): Int = 1

    @SuppressLint("MissingPermission")
    override fun startRecording() {
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING).coerceAtLeast(4096)
        audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, minSize * 2).also {
            if (it.state == AudioRecord.STATE_INITIALIZED) it.startRecording()
        }
    }

    override fun read(buffer: ByteArray, size: Int): Int {
        val record = audioRecord ?: return -1
        if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) return -1
        return record.read(buffer, 0, size)
    }

    override fun stopRecording() {
        audioRecord?.let {
            runCatching { it.stop() }
            it.release()
        }
        audioRecord = null
    }

    companion object {
        private const val SAMPLE_RATE = 44100
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }
}
