package com.daltavia.kit.camera.encode.muxer

import android.content.Context
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.daltavia.kit.camera2.callback.OnCaptureCallback
import com.daltavia.kit.crash2.FosLog
import java.io.File
import java.nio.ByteBuffer

/**
 * Writes the encoders' tracks into one mp4 file. Writing starts once every expected track is known
 * (video only, or video and audio) and stops at [release] or when [durationMs] (if above 0) is
 * reached; the callback hears of both on the main thread.
 */
class FosMp4Muxer(
    private val context: Context,
    dir: String?,
    name: String?,
    private val callback: OnCaptureCallback?,
    private val durationMs: Long,
    private val isVideoOnly: Boolean
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val path: String
    private var muxer: MediaMuxer? = null
    private var videoTrack = -1
    private var audioTrack = -1
    private var started = false
    private var firstPtsUs = -1L

    init {
        val folder = when {
            dir != null && dir.startsWith("/") -> File(dir)
            else -> File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), dir ?: "FosCamera")
        }
        folder.mkdirs()
        path = File(folder, name ?: "VID_FOS_${System.currentTimeMillis()}.mp4").absolutePath
        try {
            muxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: Exception) {
            FosLog.e(TAG, "create muxer: ${e.message}")
            mainHandler.post { callback?.onError(e.message ?: "Create muxer failed") }
        }
    }

    @Synchronized
    fun addTracker(format: MediaFormat, isVideo: Boolean) {
        val target = muxer ?: return
        if (started) return
        if (isVideo && videoTrack < 0) videoTrack = target.addTrack(format)
        if (!isVideo && audioTrack < 0 && !isVideoOnly) audioTrack = target.addTrack(format)
        if (videoTrack >= 0 && (isVideoOnly || audioTrack >= 0)) {
            target.start()
            started = true
            mainHandler.post { callback?.onBegin() }
        }
    }

    @Synchronized
    fun pumpStream(buffer: ByteBuffer, info: MediaCodec.BufferInfo, isVideo: Boolean) {
        val target = muxer ?: return
        if (!started) return
        val track = if (isVideo) videoTrack else audioTrack
        if (track < 0) return
        if (firstPtsUs < 0) firstPtsUs = info.presentationTimeUs
        target.writeSampleData(track, buffer, info)
        if (durationMs > 0 && info.presentationTimeUs - firstPtsUs >= durationMs * 1000) {
            release()
        }
    }

    @Synchronized
    fun release() {
        val target = muxer ?: return
        muxer = null
        val wasStarted = started
        started = false
        runCatching {
            if (wasStarted) target.stop()
            target.release()
        }.onFailure { FosLog.e(TAG, "release: ${it.message}") }
        if (wasStarted) {
            MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
            mainHandler.post { callback?.onComplete(path) }
        } else {
            File(path).delete()
            mainHandler.post { callback?.onError("No media was recorded.") }
        }
    }

    companion object {
        private const val TAG = "FosMp4Muxer"
    }
}
