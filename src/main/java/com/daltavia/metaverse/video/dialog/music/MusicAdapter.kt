/*
 * Shows a list of music items with one holder type and keeps the single selected row index in the
 * adapter. Each holder reads and writes that index through two lambdas installed by
 * setupHolderParameter, together with the click listener. These are lateinit, so
 * setupHolderParameter must run before a holder is clicked or rendered. A tap stores the new
 * index, notifies the listener, then redraws the previous and the new row, so only one row looks
 * selected.
 */
package com.daltavia.metaverse.video.dialog.music

import com.daltavia.component.glide.loadPlaceSelf
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.metaverse.video.R
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoItemMusicBinding
import com.daltavia.module.api.data.video.MusicData

class MusicAdapter : FosAdapter() {

    companion object {
        private const val TAG = "MusicAdapter"
    }

    interface OnMusicItemListener {
        fun onMusicClick(position: Int)
    }

    /**
     * A value of -1 means no row is selected; holders reach it only through the lambdas set in
     * setupHolderParameter.
     */
    var selectPosition = -1

    var listener: OnMusicItemListener? = null

    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return MusicHolder::class.java
    }

    override fun setupHolderParameter(holder: FosHolder) {
        if (holder !is MusicHolder) return
        // Holders get lambdas rather than a copy of the value, so every holder sees the adapter's
        // current selection.
        holder.setSelectMusic = { selectPosition = it }
        holder.getSelectMusic = { selectPosition }
        holder.listener = listener
    }

    class MusicHolder(val bind: FosMetaverseVideoItemMusicBinding) :
        FosHolder(bind) {

        lateinit var setSelectMusic: (Int) -> Unit

        lateinit var getSelectMusic: () -> Int

        var listener: OnMusicItemListener? = null

        // Falls back to an empty item while the holder has no data bound yet
        val data: MusicData
            get() {
                return _data as MusicData? ?: MusicData()
            }

        override fun onCreate() {
            bind.consMusic.setOnClickListener {
                // The old index is read before it is overwritten so that row can be redrawn
                // unselected; moving from 2 to 5 redraws rows 2 and 5.
                val select = getSelectMusic()
                setSelectMusic(holderPosition)
                listener?.onMusicClick(holderPosition)
                // Skipped when nothing was selected before.
                if (select != -1) notifyItemChanged(select)
                notifyItemChanged(holderPosition)
            }
        }

        override fun onRenderHolder() {
            bind.tvText.text = data.name
            bind.ivAppIcon.loadPlaceSelf(
                data.cover, R.drawable.fos_metaverse_video_bg, 12
            )
            bind.tvTime.text = data.duration
            // Only the row whose position matches the stored index gets the selected state.
            bind.root.isSelected = holderPosition == getSelectMusic()
        }
    }
}
