package com.daltavia.metaverse.video.helper

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

/**
 * 最近的媒体: the newest gallery item, for the album button of the capture screen.
 */
object MediaHelper {

    /**
     * Newest image (isShowImage true) or video (false), or the newest of both when no flag is
     * given; null when the gallery holds none. Returns the item's content uri.
     */
    fun findRecentMedia(context: Context, isShowImage: Boolean? = null): String? {
        val types = when (isShowImage) {
            true -> listOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            false -> listOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
            null -> listOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            )
        }
        val uri = MediaStore.Files.getContentUri("external")
        val selection = types.joinToString(" OR ") { "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?" }
        context.contentResolver.query(
            uri,
            arrayOf(MediaStore.Files.FileColumns._ID),
            selection,
            types.map { it.toString() }.toTypedArray(),
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(uri, cursor.getLong(0)).toString()
            }
        }
        return null
    }
}
