package com.daltavia.kit.camera.encode

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.daltavia.kit.camera.callback.OnEncodeCallback
import com.daltavia.kit.camera.encode.audio.IAudioRecord
import com.daltavia.kit.crash2.FosLog

/**
 * AAC encoder fed from an audio recorder on its own thread. Without a recorder nothing is encoded.
 */
class AACEncodeProcessor(private val audioRecord: IAudioRecord?) : FosProcessor(TAG) {

    private var codec: MediaCodec? = null
    private var encodeThread: Thread? = null

    override fun startEncode() {
        val record = audioRecord ?: return
        if (encoding) return
        try {
            val format = MediaFormat.createAudioFormat(
                MediaFormat.MIMETYPE_AUDIO_AAC, record.getSampleRate(), record.getChannelCount()
            ).apply {
                setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
                setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE)
                setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, BUFFER_SIZE)
            }
            val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            encoder.start()
            codec = encoder
            record.startRecording()
            encoding = true
            encodeThread = Thread({ encodeLoop(encoder, record) }, TAG).apply { start() }
        } catch (e: Exception) {
            FosLog.e(TAG, "startEncode: ${e.message}")
            encoding = false
            releaseCodec(codec)
            codec = null
        }
    }

    private fun encodeLoop(encoder: MediaCodec, record: IAudioRecord) {
        val pcm = ByteArray(BUFFER_SIZE)
        val startNs = System.nanoTime()
        while (encoding) {
            val read = record.read(pcm, pcm.size)
            if (read > 0) {
                val index = encoder.dequeueInputBuffer(TIMEOUT_US)
                if (index >= 0) {
                    encoder.getInputBuffer(index)?.apply {
                        clear()
                        put(pcm, 0, read)
                    }
                    encoder.queueInputBuffer(index, 0, read, (System.nanoTime() - startNs) / 1000, 0)
                }
            } else {
                Thread.sleep(10)
            }
            drain(encoder, 0)
        }
    }

    override fun stopEncode() {
        if (!encoding) return
        encoding = false
        runCatching { encodeThread?.join(500) }
        encodeThread = null
        audioRecord?.stopRecording()
        releaseCodec(codec)
        codec = null
    }

    override fun getDataType(info: MediaCodec.BufferInfo): OnEncodeCallback.DataType = OnEncodeCallback.DataType.AAC

    companion object {
        private const val TAG = "AACEncodeProcessor"
        private const val BIT_RATE = 64_000
        private const val BUFFER_SIZE = 4096
        private const val TIMEOUT_US = 10_000L
    }
}
