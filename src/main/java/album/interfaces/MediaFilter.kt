package album.interfaces

import album.MediaData

/**
 * Decides which media the picker lists; tag() names the filter (results are kept per tag).
 */
interface MediaFilter {
    fun tag(): String

    fun accept(media: MediaData): Boolean
}
