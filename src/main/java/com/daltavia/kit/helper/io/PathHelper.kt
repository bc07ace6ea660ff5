/*
 * Recognises document-provider URIs by authority and turns a content URI into a local path by
 * copying its data into the app's filesDir. convertPath reads the display name from the provider,
 * copies the stream into a file with that name and returns the copy's absolute path. getDateColumn
 * reads the DATA column for a query.
 */
package com.daltavia.kit.helper.io

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileOutputStream

object PathHelper {

    private const val TAG = "PathHelper"

    private const val MEDIA_DOCUMENT = "com.android.providers.media.documents"
    private const val STORAGE_DOCUMENT = "com.android.externalstorage.documents"
    private const val DOWNLOAD_DOCUMENT = "com.android.providers.downloads.documents"

    /**
     * These three checks compare only the URI authority with the provider constants.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return STORAGE_DOCUMENT == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return DOWNLOAD_DOCUMENT == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return MEDIA_DOCUMENT == uri.authority
    }

    fun convertPath(context: Context, uri: Uri): String? {
        return getPathWithN(context, uri)
    }

    /**
     * Any exception is logged and yields null. This includes an empty cursor, or a missing
     * DISPLAY_NAME column that makes getString fail.
     */
    private fun getPathWithN(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, null, null, null, null)
            if (cursor == null) {
                Log.e(TAG, "getPathWithN: cursor is null.")
                return null
            }
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            val name = cursor.getString(nameIndex)
            // Keep only the last path segment so the provider's name cannot leave filesDir
            val file = File(context.filesDir, File(name).name)
            val inputStream = context.contentResolver?.openInputStream(uri)
            if (inputStream == null) {
                Log.e(TAG, "getPathWithN: input stream is null.")
                cursor.close()
                return null
            }
            // FileOutputStream truncates the file, so a later URI with the same display name
            // overwrites the earlier copy.
            val outputStream = FileOutputStream(file)
            var read = 0
            val maxBufferSize = 1 * 1024 * 1024
            val bytesAvailable = inputStream.available()
            // available() may report 0; a zero-length buffer would never reach end of stream
            val bufferSize = bytesAvailable.coerceAtMost(maxBufferSize).coerceAtLeast(8 * 1024)
            val buffers = ByteArray(bufferSize)
            while (inputStream.read(buffers).also { read = it } != -1) {
                outputStream.write(buffers, 0, read)
            }
            cursor.close()
            inputStream.close()
            outputStream.close()
            return file.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "getPathWithN: ", e)
            cursor?.close()
            return null
        }
    }

    /**
     * Returns the DATA column of the first row that matches selection. An empty result or a
     * missing column throws inside the try, so the method returns null.
     */
    private fun getDateColumn(
        context: Context,
        uri: Uri, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor == null) {
                Log.e(TAG, "getDateColumn: cursor is null.")
                return null
            }
            cursor.moveToFirst()
            val index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val path = cursor.getString(index)
            cursor.close()
            return path
        } catch (e: Exception) {
            Log.e(TAG, "getDateColumn: ", e)
            cursor?.close()
            return null
        }
    }
}
