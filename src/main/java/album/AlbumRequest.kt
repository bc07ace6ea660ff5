package album

import album.interfaces.MediaFilter
import android.content.Context
import android.content.Intent

/** What the picker hands back. */
class AlbumResult(val selectedList: ArrayList<MediaData>, val isOriginal: Boolean)

/**
 * One picker run: filter, selection limit, preselected items and label, then start() opens
 * AlbumActivity and calls back with the picked media when the user is done.
 */
class AlbumRequest(private val context: Context) {
    internal var filter: MediaFilter? = null
    internal var selectedLimit = 1
    internal var selectedList: List<MediaData> = emptyList()
    internal var allString = ""
    internal var original = false
    internal var callback: ((AlbumResult) -> Unit)? = null

    fun setFilter(filter: MediaFilter) = apply { this.filter = filter }

    fun setSelectedLimit(limit: Int) = apply { selectedLimit = limit }

    fun setSelectedList(list: List<MediaData>?) = apply { selectedList = list ?: emptyList() }

    fun setAllString(text: String) = apply { allString = text }

    fun enableOriginal() = apply { original = true }

    fun start(callback: (AlbumResult) -> Unit) {
        this.callback = callback
        AlbumActivity.request = this
        val intent = Intent(context, AlbumActivity::class.java)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
