/*
 * Plays a saved draft video full-screen without controls and offers back, delete and publish
 * actions. onUiReady reads the draft schema from the arguments, builds an ExoPlayer for its local
 * path and adds a PlayerView for it to the binding's frame, while onUiPause releases both. Delete
 * and publish hand the schema to the service factory's upload listener, when one exists, and then
 * finish the host activity.
 */
package com.daltavia.metaverse.video.fragment.media.public_

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.metaverse.video.activity.release.ReleaseUiState
import com.daltavia.metaverse.video.activity.release.ReleaseViewModel
import com.daltavia.metaverse.video.databinding.FosFutureDraftVideoDeleteFragmentBinding
import com.daltavia.service.FosServiceFactory

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DraftVideoFragment :
    FosDelegateFlowFragment<FosFutureDraftVideoDeleteFragmentBinding, ReleaseUiState, ReleaseViewModel>() {
    companion object {
        private const val TAG = "DraftVideoFragment"
    }


    /**
     * Created in initPlayer and set back to null in releasePlayer; it stays null when the draft
     * has no local path.
     */
    private var player: ExoPlayer? = null
    private var playView: PlayerView? = null
    /**
     * Filled from the navigation arguments in onUiReady; the click handlers set up in onUiCreate
     * read it later, and skip the listener call while it is still null.
     */
    private var uploadFileSchema: UploadFileSchema? = null

    override val vm: ReleaseViewModel by activityViewModel()

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onObserver() {

    }

    override fun onUIShow() {

    }

    override fun onUIHide() {

    }

    override fun onUiState(state: ReleaseUiState) {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {

        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        bind.tvDelete.setOnClickListener {
            uploadFileSchema?.let {
                // If no upload listener is registered, the draft is not deleted, yet the activity
                // below still finishes.
                FosServiceFactory.getInstance().aliOssService2.getUploadListener()?.deleteDraft(it)
            }
            requireActivity().finish()
        }
        bind.tvReleaseWorks.setOnClickListener {
            Log.e(TAG, "草稿箱 改为 发布  uploadFileSchema---$uploadFileSchema")
            uploadFileSchema?.let {
                it.isStartUploader = true
                (FosServiceFactory.getInstance()
                    .aliOssService2.getUploadListener())?.draftToPublishVideo(it)
            }
            requireActivity().finish()
        }

    }

    override fun onUiReady() {
        // If onUiReady runs again after a pause, this rebuilds the player and view that onUiPause
        // released.
        uploadFileSchema = getArg().uploadFileSchema
        initPlayer()

        player?.let {
            createExoView(requireContext(), it)
        }

    }

    override fun onUiPause() {
        releasePlayer()
    }

    override fun onUiDestroy() {

    }

    private fun initPlayer() {
        val localPath = uploadFileSchema?.localPath
        // A null or empty path leaves player null, which makes onUiReady skip creating the view.
        if (localPath.isNullOrEmpty()) return
        player = ExoPlayer.Builder(requireContext()).build()
        val mediaItem: MediaItem = MediaItem.fromUri(localPath)
        player!!.addMediaItem(mediaItem)
        player!!.prepare()
        player!!.playWhenReady = true
    }

    private fun releasePlayer() {
        player?.playWhenReady = false
        player?.stop()
        player?.release()
        player = null

        // Any exception from the binding or from removing the view is swallowed, so playView is
        // still cleared below.
        runCatching {
            bind.videoFrameContent.removeView(playView)
        }
        playView = null
    }

    private fun createExoView(context: Context, player: ExoPlayer) {
        playView = PlayerView(context)
        playView?.let {
            it.useController = false
        }
        val playerLayoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        kotlin.runCatching {
            bind.videoFrameContent.addView(playView, playerLayoutParams)
        }
        playView?.player = player
    }

    private fun getArg(): DraftVideoFragmentArgs {
        // requireArguments throws if the fragment has no arguments, and fromBundle throws if the
        // schema is missing or null.
        return DraftVideoFragmentArgs.fromBundle(requireArguments())
    }


}
