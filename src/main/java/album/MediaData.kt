package album

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

/**
 * One image or video of the device's media store.
 */
data class MediaData(
    val id: Long,
    val isVideo: Boolean,
    val name: String,
    val mime: String,
    val size: Long,
    val duration: Long,
    val dateModified: Long,
    val folder: String
) {
    /** The media store uri of the item. */
    val properUri: Uri?
        get() = ContentUris.withAppendedId(
            if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
        )
}

/** A folder (bucket) of the media store with its items. */
class Folder(val name: String, val medias: List<MediaData>)
