/*
 * Bottom sheet that shows a music list and two volume sliders driving a media player. One shared
 * instance in the companion is filled with a list, a selection, a player and a listener by show(),
 * then shown at once. onUiCreate builds the UI from those fields, so they must be set before the
 * dialog is displayed. Two header tabs switch between the list and the volume panel. Slider
 * progress is divided by 100 and passed to the player as a volume.
 */
package com.daltavia.metaverse.video.dialog.music

import android.content.res.Configuration
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.kit.component.base.dialog.abstracts.bottom_sheet.AbstractBottomSheetDialog
import com.daltavia.kit.component.extend.getColor
import com.daltavia.metaverse.video.R
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoDialogMusicBinding
import com.daltavia.metaverse.video.player.FosMediaPlayer
import com.daltavia.module.api.data.video.MusicData

class MusicDialog : AbstractBottomSheetDialog<FosMetaverseVideoDialogMusicBinding>(),
    SeekBar.OnSeekBarChangeListener {

    companion object {
        private const val TAG = "MusicDialog"

        /**
         * This single instance is reused by every show() call, and each call overwrites its
         * fields.
         */
        val dialog = MusicDialog()

        fun show(
            fragmentManager: FragmentManager,
            list: List<MusicData>,
            currentSelect: Int,
            fosPlayer: FosMediaPlayer?,
            listener: MusicAdapter.OnMusicItemListener
        ) {
            // Assigning this also hands the listener to the adapter through the property setter.
            dialog.listener = listener
            dialog.list = list
            dialog.selectPosition = currentSelect
            dialog.fosPlayer = fosPlayer
            // The fields above are assigned first because showNow displays the dialog immediately.
            dialog.showNow(fragmentManager, TAG)
        }

        fun dismiss() {
            dialog.dismiss()
        }
    }

    var selectPosition = -1

    var listener: MusicAdapter.OnMusicItemListener? = null
        set(value) {
            // The listener is forwarded so holders created later receive it in
            // setupHolderParameter.
            adapter.listener = value
            field = value
        }

    /**
     * This is assigned only through show().
     */
    lateinit var list: List<MusicData>

    var fosPlayer: FosMediaPlayer? = null

    private val adapter = MusicAdapter()

    private val isPortrait: Boolean
        get() = requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    override fun onUiCreate() {
        // An instance the system recreates was never given a list by show(), so it is closed.
        if (!::list.isInitialized) return dismiss()
        bind.videoSeekBar.setOnSeekBarChangeListener(this)
        bind.musicSeekBar.setOnSeekBarChangeListener(this)
        bind.ivClose.setOnClickListener { dismiss() }
        // Portrait uses a single vertical column; other orientations use a vertical grid of four
        // columns.
        bind.rvMusic.layoutManager = if (isPortrait) {
            LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.VERTICAL }
        } else {
            GridLayoutManager(requireContext(), 4).apply { orientation = RecyclerView.VERTICAL }
        }
        // The selection is copied before the adapter is attached, so the first render marks the
        // current item.
        adapter.selectPosition = selectPosition
        bind.rvMusic.adapter = adapter
        adapter.refresh(list)
        // The title tab shows the list, hides the volume panel and moves the highlight onto
        // itself.
        bind.tvTitle.setOnClickListener {
            bind.rvMusic.visibility = View.VISIBLE
            bind.consVolume.visibility = View.GONE
            bind.tvTitle.setBackgroundResource(R.drawable.fos_metaverse_video_blue)
            bind.tvTitle.setTextColor(getColor(com.daltavia.future.resource.R.color.fos_res_white))
            bind.tvVolume.setTextColor(getColor(com.daltavia.future.resource.R.color.fos_res_black))
            bind.tvVolume.setBackgroundResource(0)
        }
        // The volume tab mirrors the title tab: it shows the volume panel and hides the list.
        bind.tvVolume.setOnClickListener {
            bind.rvMusic.visibility = View.GONE
            bind.consVolume.visibility = View.VISIBLE
            bind.tvVolume.setBackgroundResource(R.drawable.fos_metaverse_video_blue)
            bind.tvVolume.setTextColor(getColor(com.daltavia.future.resource.R.color.fos_res_white))
            bind.tvTitle.setTextColor(getColor(com.daltavia.future.resource.R.color.fos_res_black))
            bind.tvTitle.setBackgroundResource(0)
        }
        // Both labels read 50 until a slider reports its progress.
        bind.tvSoundtrack.text =
            "${getString(com.daltavia.future.resource.R.string.fos_future_music_1)} ${50}"
        bind.halfSinging.text =
            "${getString(com.daltavia.future.resource.R.string.fos_future_music_2)} ${50}"
    }

    override fun onUiPause() {

    }

    override fun onUiReady() {

    }

    override fun onUiDestroy() {

    }

    override fun isCancelable(): Boolean {
        return false
    }

    override val isTouchCancelable: Boolean
        get() = true

    override val isBackgroundTransparent: Boolean
        get() = false

    override val heightPortraitRatio: Float
        get() = 0.68f

    // ================================================================================================
    // 进度回调
    // ================================================================================================

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // For example, progress 30 becomes a volume of 0.3.
        val value = progress.toFloat() / 100F
        // Any bar that is not the video bar is treated as the music bar, since only these two get
        // this listener.
        if (bind.videoSeekBar == seekBar) {
            fosPlayer?.seekToVideoVolume(value)
            fosPlayer?.isMusicPlaying()
            bind.tvSoundtrack.text =
                "${getString(com.daltavia.future.resource.R.string.fos_future_music_1)} $progress"
        } else {
            fosPlayer?.seekToMusicVolume(value)
            bind.halfSinging.text =
                "${getString(com.daltavia.future.resource.R.string.fos_future_music_2)} $progress"
        }
    }

    /**
     * Only progress changes are acted on; the start and end of a drag do nothing.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
