/*
 * Small I/O utilities for closing several resources at once and for downloading an image over HTTP
 * as a Bitmap.
 */
package com.daltavia.kit.helper.io

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URL

object IOHelper {

    private const val TAG = "IOHelper"

    /**
     * Closes each argument in order and skips nulls. An exception from one close is swallowed, so
     * the rest still get closed.
     */
    fun close(vararg closeable: Closeable?) {
        if (closeable.isEmpty()) return
        var index = 0
        val size: Int = closeable.size
        while (index < size) {
            val element = closeable[index]
            runCatching {
                element?.close()
            }
            index++
        }
    }

    /**
     * Returns null for a null or empty url, and on any failure, which is logged. The return inside
     * runCatching exits the method with the decoded bitmap.
     */
    fun fetchImageFromNet(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        runCatching {
            val connection: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                return connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                // Runs whether decoding succeeds or throws.
                connection.disconnect()
            }
        }.onFailure {
            Log.e(TAG, "fetchImageFromNet: ", it)
        }
        return null
    }
}
