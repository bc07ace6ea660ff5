/*
 * Queries the external media store for images and videos, ordered by modification time, newest
 * first, and turns each row into a MediaData. The first load stores the list, and later loads
 * return it until clearCache resets it. preload needs an earlier load to have recorded the
 * application context.
 */
package album

import android.content.Context
import android.provider.MediaStore

/**
 * Reads images and videos from the media store, newest first, and keeps the list until
 * clearCache.
 */
object MediaLoader {
    /**
     * Recorded by load, so that preload can run without a caller-supplied context.
     */
    private var appContext: Context? = null

    /**
     * Volatile, so clearCache on any thread is seen by the next load.
     */
    @Volatile
    private var cache: List<MediaData>? = null

    /** Loads the list in the background, once a picker has run (the loader needs its context). */
    fun preload() {
        val context = appContext ?: return
        AlbumConfig.INSTANCE.executor.execute { load(context) }
    }

    fun clearCache() {
        cache = null
    }

    /**
     * Synchronized, so a preload and a picker load that run at the same time query only once. The
     * second caller gets the stored list.
     */
    @Synchronized
    fun load(context: Context): List<MediaData> {
        appContext = context.applicationContext
        cache?.let { return it }
        val files = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
        )
        // Keeps only rows whose media type is image or video.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)"
        val args = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )
        val list = ArrayList<MediaData>()
        // If the query returns a null cursor, the empty list is still cached.
        context.contentResolver.query(files, projection, selection, args,
            "${MediaStore.MediaColumns.DATE_MODIFIED} DESC")?.use { c ->
            while (c.moveToNext()) {
                // The column indexes follow the projection's order. Null text columns become empty
                // strings.
                list += MediaData(
                    id = c.getLong(0),
                    isVideo = c.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                    name = c.getString(2) ?: "",
                    mime = c.getString(3) ?: "",
                    size = c.getLong(4),
                    duration = c.getLong(5),
                    dateModified = c.getLong(6),
                    folder = c.getString(7) ?: ""
                )
            }
        }
        // The cache is set only after the cursor has been read fully.
        cache = list
        return list
    }
}
