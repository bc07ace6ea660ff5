/*
 * Defines how a picker cell gets its preview. The default loader tags the view with the item's
 * uri, clears it, and decodes a thumbnail on the config executor. It then sets the bitmap on the
 * UI thread, but only if the view still carries that uri.
 */
package album

import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.widget.ImageView

/**
 * Loads an item's preview into the picker's cells.
 */
interface ImageLoader {
    fun loadPreview(data: MediaData, imageView: ImageView)

    /** Thumbnails from the media store, decoded on the album executor. */
    object DoodleImageLoader : ImageLoader {
        @Suppress("DEPRECATION")
        override fun loadPreview(data: MediaData, imageView: ImageView) {
            val uri = data.properUri ?: return
            // The tag marks which item this recycled view currently shows.
            imageView.tag = uri
            // The cell is cleared so that it does not keep showing the previous item's picture
            // while the new one loads.
            imageView.setImageDrawable(null)
            val resolver = imageView.context.contentResolver
            AlbumConfig.INSTANCE.executor.execute {
                // Any failure in decoding gives null, and the cell stays empty.
                val bitmap: Bitmap? = runCatching {
                    // From Q onward the thumbnail is asked for by uri at 256 by 256. Earlier
                    // versions use the media-store id with the older thumbnail calls.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        resolver.loadThumbnail(uri, Size(256, 256), null)
                    } else if (data.isVideo) {
                        MediaStore.Video.Thumbnails.getThumbnail(resolver, data.id, MediaStore.Video.Thumbnails.MINI_KIND, null)
                    } else {
                        MediaStore.Images.Thumbnails.getThumbnail(resolver, data.id, MediaStore.Images.Thumbnails.MINI_KIND, null)
                    }
                }.getOrNull()
                if (bitmap != null) {
                    // By the time decoding finishes, the view may have been rebound to another
                    // item. In that case its tag differs and the bitmap is dropped.
                    imageView.post { if (imageView.tag == uri) imageView.setImageBitmap(bitmap) }
                }
            }
        }
    }
}
