package com.daltavia.kit.camera.encode

import android.media.MediaCodec
import android.media.MediaFormat
import com.daltavia.kit.camera.callback.OnEncodeCallback
import com.daltavia.kit.camera.encode.muxer.FosMp4Muxer
import com.daltavia.kit.crash2.FosLog

/**
 * Base of the encoders: drains a MediaCodec, hands each encoded buffer to the callback and, while
 * recording, to the mp4 muxer.
 */
abstract class FosProcessor(private val tag: String) {

    @Volatile
    protected var encoding = false

    @Volatile
    private var encodeCallback: OnEncodeCallback? = null

    @Volatile
    private var mp4Muxer: FosMp4Muxer? = null
    private var isVideo = false
    private var outputFormat: MediaFormat? = null

    fun isEncoding(): Boolean = encoding

    abstract fun startEncode()

    abstract fun stopEncode()

    fun setEncodeCallback(callback: OnEncodeCallback?) {
        encodeCallback = callback
    }

    fun setMp4Muxer(muxer: FosMp4Muxer?, isVideo: Boolean) {
        this.isVideo = isVideo
        mp4Muxer = muxer
        // The format may already be known when recording starts on a running encoder.
        outputFormat?.let { muxer?.addTracker(it, isVideo) }
    }

    protected abstract fun getDataType(info: MediaCodec.BufferInfo): OnEncodeCallback.DataType

    /**
     * Takes every output buffer the codec has ready; returns false once the end of stream is seen.
     */
    protected fun drain(codec: MediaCodec, timeoutUs: Long): Boolean {
        val info = MediaCodec.BufferInfo()
        while (true) {
            val index = codec.dequeueOutputBuffer(info, timeoutUs)
            when {
                index == MediaCodec.INFO_TRY_AGAIN_LATER -> return true
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    val format = codec.outputFormat
                    outputFormat = format
                    mp4Muxer?.addTracker(format, isVideo)
                }
                index >= 0 -> {
                    val buffer = codec.getOutputBuffer(index)
                    if (buffer != null && info.size > 0) {
                        buffer.position(info.offset)
                        buffer.limit(info.offset + info.size)
                        if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                            mp4Muxer?.pumpStream(buffer, info, isVideo)
                        }
                        encodeCallback?.let { callback ->
                            val data = ByteArray(info.size)
                            buffer.position(info.offset)
                            buffer.get(data)
                            callback.onEncodeData(data, info.size, getDataType(info), info.presentationTimeUs / 1000)
                        }
                    }
                    codec.releaseOutputBuffer(index, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return false
                }
                else -> return true
            }
        }
    }

    protected fun releaseCodec(codec: MediaCodec?) {
        runCatching {
            codec?.stop()
            codec?.release()
        }.onFailure { FosLog.e(tag, "release codec: ${it.message}") }
        outputFormat = null
    }
}
