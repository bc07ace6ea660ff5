/*
 * Shows a four-column grid of device media for the pending request and lets the user pick items,
 * then returns the picks. The request is taken from a static field that the caller sets before the
 * screen opens. Media loading and filtering run on the shared config executor, and the results are
 * swapped into the list on the UI thread. The selection list drives three things: the number shown
 * on each cell, the Done label, and the result that is handed to the request's callback.
 */
package album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.github.tellerel.R

/**
 * The picker screen: a grid of the media the request's filter accepts; tapping selects (up to
 * the limit, numbered in order), Done hands the selection back, Back cancels.
 */
class AlbumActivity : AppCompatActivity() {
    companion object {
        /**
         * Holds the pending request in memory only. It is cleared by done(), or by onDestroy when
         * the screen is really finishing.
         */
        internal var request: AlbumRequest? = null
    }

    private val medias = ArrayList<MediaData>()
    /**
     * Kept in tap order. A cell's position in this list, plus one, is the number shown on that
     * cell.
     */
    private val selected = ArrayList<MediaData>()
    private lateinit var doneView: TextView
    private lateinit var adapter: RecyclerView.Adapter<MediaHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no request is pending, the screen closes before any layout is set. The local val
        // shadows the companion field for the rest of onCreate.
        val request = request ?: run { finish(); return }
        setContentView(R.layout.album_activty)
        // Preselected items are matched against loaded ones by data-class equality. An item counts
        // as selected only if every one of its fields is equal.
        selected += request.selectedList
        doneView = findViewById(R.id.album_done_tv)
        findViewById<TextView>(R.id.album_total_tv).text = request.allString
        doneView.setOnClickListener { done(request) }
        val list = findViewById<RecyclerView>(R.id.album_media_rv)
        list.layoutManager = GridLayoutManager(this, 4)
        AlbumConfig.INSTANCE.itemAnimator?.let { list.itemAnimator = it }
        adapter = object : RecyclerView.Adapter<MediaHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MediaHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.album_media_item, parent, false)
            )

            override fun getItemCount() = medias.size

            override fun onBindViewHolder(holder: MediaHolder, position: Int) = holder.bind(medias[position])
        }
        list.adapter = adapter
        updateDone()
        val filter = request.filter
        // Loading is kept off the main thread. A null filter accepts every item.
        AlbumConfig.INSTANCE.executor.execute {
            val found = MediaLoader.load(this).filter { filter?.accept(it) ?: true }
            runOnUiThread {
                medias.clear()
                medias += found
                // The whole list is replaced in one step, so any cells bound before this point are
                // rebound.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * With a limit of 3 and three items already picked, tapping a fourth item does nothing. With a
     * limit of 1, tapping B while A is picked replaces A with B. Tapping a picked item removes it.
     * The list then refreshes, so the numbers on the remaining cells close up.
     */
    private fun toggle(media: MediaData) {
        // Falls back to single selection if the request was cleared.
        val limit = request?.selectedLimit ?: 1
        when {
            selected.remove(media) -> {}
            selected.size < limit -> selected += media
            limit == 1 -> { selected.clear(); selected += media }
            else -> return
        }
        adapter.notifyDataSetChanged()
        updateDone()
    }

    private fun updateDone() {
        doneView.isEnabled = selected.isNotEmpty()
        // For example, with two items picked the label reads as the album_done text followed by "
        // (2)". With no items picked, the label has no count and the button is disabled.
        doneView.text = getString(R.string.album_done) + if (selected.isEmpty()) "" else " (${selected.size})"
    }

    private fun done(request: AlbumRequest) {
        // The request is cleared before the callback runs, so onDestroy finds nothing left to
        // clear.
        AlbumActivity.request = null
        // The callback gets a copy of the selection, so later taps on this screen cannot change
        // the caller's list.
        request.callback?.invoke(AlbumResult(ArrayList(selected), request.original))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change keeps the request, so that the recreated screen can still read
        // it.
        if (isFinishing && request != null && !isChangingConfigurations) request = null
    }

    inner class MediaHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.album_item_iv)
        private val mark: TextView = view.findViewById(R.id.album_select_tv)

        fun bind(media: MediaData) {
            AlbumConfig.INSTANCE.imageLoader.loadPreview(media, image)
            val index = selected.indexOf(media)
            // An empty mark means the item is not picked.
            mark.text = if (index >= 0) (index + 1).toString() else ""
            mark.isSelected = index >= 0
            // The listener is set on every bind because holders are reused for other items.
            itemView.setOnClickListener { toggle(media) }
        }
    }
}
