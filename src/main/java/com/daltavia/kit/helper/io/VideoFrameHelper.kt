/*
 * Reads metadata and sampled frames from a video file at a path using MediaMetadataRetriever. Each
 * method opens its own retriever, reads from it, then releases it and swallows any release error.
 * getVideoFrameList also calls getVideoDuration, so that path opens the file twice.
 */
package com.daltavia.kit.helper.io

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Size

object VideoFrameHelper {

    fun getVideoSize(path: String): Size {
        return MediaMetadataRetriever().run {
            setDataSource(path)
            val size = runCatching {
                // If a key is missing, that side becomes 0. If a value is not numeric, toInt
                // throws and the whole result becomes Size(0, 0).
                val videoWith = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                val videoHeight = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                Size(videoWith, videoHeight)
            }.getOrNull() ?: Size(0, 0)
            runCatching {
                release()
            }
            size
        }
    }

    fun getVideoDuration(path: String): Long =
        MediaMetadataRetriever().run {
            setDataSource(path)
            val value =
                runCatching { extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L }
                    .getOrNull() ?: 0L
            runCatching {
                release()
            }
            value
        }

    fun getVideoFrameList(path: String, catchTime: Long): List<Bitmap> {
        val list = mutableListOf<Bitmap>()
        val mediaMeta = MediaMetadataRetriever()
        mediaMeta.setDataSource(path)
        val duration = getVideoDuration(path)
        // Samples every catchTime ms from 0 up to but not including duration. For example,
        // duration 2500 with catchTime 1000 gives times 0, 1000 and 2000. A zero duration gives an
        // empty list, and a catchTime that is not positive makes step throw.
        for (time in 0 until duration step catchTime) {
            // getFrameAtTime expects microseconds, hence the multiplication by 1000. Times that
            // yield no frame are skipped.
            val bitmap = mediaMeta.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            if (bitmap != null) {
                list.add(bitmap)
            }
        }
        runCatching {
            mediaMeta.release()
        }
        return list
    }
}
