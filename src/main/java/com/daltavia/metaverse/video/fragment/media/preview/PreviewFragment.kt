/*
 * Previews a picked video or photo, lets the user mix in background music, and then merges the
 * media and hands the result on. Each time the page resumes, checkPageReady waits until the
 * fragment is visible. For a "video" argument it then builds an ExoPlayer and a PlayerView; for
 * any other type it decodes the photo. Both paths create a fresh FosMediaPlayer, and a music
 * listener is installed on the host MediaActivity to load chosen tracks into it. Tapping next
 * merges through FosMediaPlayer and, on success, starts an activity whose RESULT_OK finishes the
 * host; onUiPause releases both players.
 */
package com.daltavia.metaverse.video.fragment.media.preview

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.metaverse.video.R
import com.daltavia.metaverse.video.activity.media.MediaActivity
import com.daltavia.metaverse.video.activity.media.MediaViewModel
import com.daltavia.metaverse.video.activity.media.OnMusicListener
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoFragmentPreviewBinding
import com.daltavia.metaverse.video.player.FosMediaPlayer
import com.daltavia.metaverse.video.player.FosMediaTimer
import com.daltavia.metaverse.video.pop.LeavePop
import com.daltavia.module.api.data.video.MusicData
import com.daltavia.sdk.media.ffmpeg.OnFosMediaListener
import com.daltavia.service.FosServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import java.io.File

class PreviewFragment : FosDelegateFragment<FosMetaverseVideoFragmentPreviewBinding>(), SeekBar.OnSeekBarChangeListener {

    /**
     * Resolved from Koin on first access, with the initializer run under a lock so concurrent
     * first reads see one value.
     */
    val vm: MediaViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(MediaViewModel::class)
    }

    /**
     * Re-parsed from the fragment arguments on every read, so it throws when arguments are absent;
     * checkPageReady wraps its read in runCatching for that reason.
     */
    val arg get() = PreviewFragmentArgs.fromBundle(requireArguments())

    /**
     * Stays null until initRegisterResultContracts runs; the success callbacks in next() skip
     * launching while it is null.
     */
    private var register: ActivityResultLauncher<Intent>? = null

    /**
     * True from onUiReady until onUiPause; checkPageReady tests it before and after each wait so a
     * pause during the wait cancels setup.
     */
    var isShow = false

    /**
     * Replaced by a new instance on every setup and released in onUiPause, but the released
     * reference is kept until the next setup.
     */
    var fosPlayer: FosMediaPlayer? = null

    private var playView: PlayerView? = null
    /**
     * Built only on the video path and set back to null by releasePlayer.
     */
    var player: ExoPlayer? = null

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // AndroidX requires launchers to be registered before the fragment is started, so this
        // happens during creation rather than from the next click.
        initRegisterResultContracts()

        with(bind) {
            ivBack.setOnClickListener {
                handleBackPressed()
            }
            tvNext.setBackgroundResource(R.drawable.fos_metaverse_video_blue)
            tvNext.setOnClickListener {
                next()
            }
            // Both bars share this listener; onProgressChanged tells them apart by identity.
            videoSeekBar?.setOnSeekBarChangeListener(this@PreviewFragment)
            musicSeekBar?.setOnSeekBarChangeListener(this@PreviewFragment)
        }
    }

    override fun onObserver() {

    }

    override fun onUiReady() {
        isShow = true
        // Undoes the disabled button and loading state that next() sets, so the page is usable
        // again when the user returns after a merge.
        vm.dispatchEffect(LoadingEffect(false))
        bind.tvNext.setBackgroundResource(R.drawable.fos_metaverse_video_blue)
        bind.tvNext.isEnabled = true
        checkPageReady()
    }

    override fun onUiPause() {
        isShow = false
        vm.dispatchEffect(LoadingEffect(false))
        // Both players are torn down here and rebuilt by checkPageReady on the next resume.
        fosPlayer?.release()
        releasePlayer()
    }

    override fun onUiDestroy() {
    }

    /**
     * Returns true in every case; the page is left only from LeavePop's onSure, which pops the
     * navigation back stack.
     */
    override fun handleBackPressed(): Boolean {
        val view = requireActivity().window.decorView
        val point = Point(0, 0)
        // The zero offset with Gravity.CENTER places the popup in the middle of the activity's
        // decor view.
        val showConfig = FosPopWindow.ShowConfig(view, point, Gravity.CENTER)


        LeavePop(object : LeavePop.OnLeavePopListener {
            override fun onSure() {
                findNavController().popBackStack()
            }
        }).show(requireActivity(), showConfig)
        return true
    }

    override fun onUIShow() {
        // 当Fragment的UI变为可见时调用
    }

    override fun onUIHide() {
        // 当Fragment的UI变为不可见时调用
    }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    /**
     * Only shows the photo and passes the same path to a new FosMediaPlayer; unlike initPlayer it
     * does not publish that player to the view model.
     */
    fun initImage() {
        fosPlayer = FosMediaPlayer()
        bind.ivPhoto?.visibility = View.VISIBLE
        val decodeFile = BitmapFactory.decodeFile(arg.path)
        bind.ivPhoto?.setImageBitmap(decodeFile)
        fosPlayer?.initImage(arg.path)
    }

    private fun next() {
        bind.tvNext.setBackgroundResource(com.daltavia.future.resource.R.color.fos_res_color_202025)
        // Disabling the button blocks a second merge while one runs; both failure callbacks
        // restore it.
        bind.tvNext.isEnabled = false
        vm.dispatchEffect(LoadingEffect(true, getString(com.daltavia.future.resource.R.string.fos_res_video_compound)))
        // Exactly "video" takes mergeMedia; every other type, including null-safe mismatches,
        // takes mergeImageMedia.
        if (arg.type == "video"){
            fosPlayer?.mergeMedia(requireContext(), object : OnFosMediaListener() {
                override fun onFailure(result: Int) {

                    // The toast and view updates are posted through runOnUiThread rather than run
                    // on the callback's thread.
                    requireActivity().runOnUiThread {
                        FosToast.showBlue(com.daltavia.future.resource.R.string.fos_res_upload_fail)
                        vm.dispatchEffect(LoadingEffect(false))
                        bind.tvNext.setBackgroundResource(R.drawable.fos_metaverse_video_blue)
                        bind.tvNext.isEnabled = true
                    }
                }

                override fun onSuccess() {
                    FosLog.i(TAG, "path---$path")
                    vm.dispatchEffect(LoadingEffect(false))
                    val instance = FosServiceFactory.instance
                    // Here path is the listener object's own property, not arg.path; the launched
                    // activity's result arrives in the callback set in
                    // initRegisterResultContracts.
                    register?.let { instance.videoService.intentActivityResultContracts(requireActivity(), path, it) }
                }

                override fun onProgress(progress: Float) {
                }
            })
        }else{
            fosPlayer?.mergeImageMedia(requireContext(), object : OnFosMediaListener() {
                override fun onFailure(result: Int) {
                    requireActivity().runOnUiThread {
                        FosToast.showBlue(com.daltavia.future.resource.R.string.fos_res_upload_fail)
                        vm.dispatchEffect(LoadingEffect(false))
                        bind.tvNext.setBackgroundResource(R.drawable.fos_metaverse_video_blue)
                        bind.tvNext.isEnabled = true
                    }

                }

                override fun onSuccess() {
                    vm.dispatchEffect(LoadingEffect(false))

                    val instance = FosServiceFactory.instance
                    register?.let { instance.videoService.intentActivityResultContracts(requireActivity(), path, it) }
                }

                override fun onProgress(progress: Float) {

                }
            })
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Maps progress to a volume fraction, for example 50 becomes 0.5f and 100 becomes 1.0f.
        val volume = progress / 100f
        // Any bar other than videoSeekBar, including a null argument, is treated as the music bar.
        if (bind.videoSeekBar == seekBar){
            fosPlayer?.seekToVideoVolume(volume)
        }else{
            fosPlayer?.seekToMusicVolume(volume)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    private fun initRegisterResultContracts(){
        register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            // Only RESULT_OK finishes the host activity; any other result leaves the preview open.
            if (it?.resultCode == RESULT_OK) {
                requireActivity().finish()
            }
        }
    }

    fun initPlayer() {

        Log.e(TAG, "initPlayer---${arg.path}")
        // With an empty path nothing is built, so player stays null and checkPageReady adds no
        // PlayerView.
        if (arg.path.isEmpty()) return

        player = ExoPlayer.Builder(requireContext()).build()
        player?.addMediaItem(MediaItem.fromUri(arg.path))
        player?.prepare()
        player?.playWhenReady = true
        fosPlayer = FosMediaPlayer()
        // The assertion cannot fail because the field was assigned on the previous line.
        vm.fosPlayer = fosPlayer!!
        if (arg.type == "video") {
            bind.ivPhoto?.visibility = View.GONE
            fosPlayer!!.initVideoExo(arg.path)
        }
    }

    private fun releasePlayer() {
        Log.e(TAG, "releasePlayer---$player")
        // Pausing, stopping and releasing happen in that order, and clearing the field makes later
        // calls skip the player.
        player?.let { it.playWhenReady = false }
        player?.let {
            it.stop()
            it.release()
        }
        player = null
        // Removing the view stops the next createExoView from stacking a second PlayerView in the
        // container.
        bind.videoFrameContent?.let {
            playView?.let { playerView -> it.removeView(playerView) }
        }
        playView = null

    }

    @OptIn(UnstableApi::class)
    fun createExoView(context: Context, player: ExoPlayer) {
        playView = PlayerView(context).apply {
            // The built-in controls are hidden, so playback is driven only by code.
            useController = false
        }
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        bind.videoFrameContent?.addView(playView, layoutParams)

        // The player is attached after the view joins the container.
        playView?.player = player

    }

    companion object {
        private const val TAG = "PreviewFragment"
    }

    private fun checkPageReady() {
        // The IO dispatcher only hosts the waiting and polling; all view work switches to Main
        // below.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!isShow) return@launch
            delay(100)
            // Each attempt waits 100 ms and rechecks isShow, so setup starts at least 100 ms after
            // onUiReady.
            if (!isShow) return@launch
            // isVisible 为 true 意味着该 Fragment 是活动并且其视图可见。
            if (!isVisible) {
                // 页面没有准备好，稍后再试
                checkPageReady()
                // The retry runs as a new coroutine, and this one ends here; retries continue
                // every 100 ms until the fragment is visible or isShow turns false.
                return@launch
            }
            withContext(Dispatchers.Main) {
                // Checked again because the switch to Main can land after a pause.
                if (!isShow) return@withContext
                // A failed argument read yields null, which skips all setup silently.
                val arg = runCatching { arg }.getOrNull()
                arg?.type?.let {
                    when (it) {
                        "video" -> {
                            //只有在界面真正渲染了初始化才能被调用
                            initPlayer()
                            // A PlayerView is created only when initPlayer actually built a
                            // player.
                            player?.let { createExoView(requireContext(), it) }
                        }

                        else -> {
                            //只有在界面真正渲染了初始化才能被调用
                            initImage()
                        }
                    }
                    // Each setup overwrites the activity's listener, so only the latest fragment
                    // instance receives tracks.
                    if (requireActivity() is MediaActivity) {
                        val mediaActivity = requireActivity() as MediaActivity
                        mediaActivity.musicListener = object : OnMusicListener {
                            override fun onMusicPlay(data: MusicData) {
                                // Tracks chosen while the fragment is not resumed and shown are
                                // ignored.
                                if (!isAdded || isDetached || isHidden || !isResumed) {
                                    return
                                }
                                val musicFolder = FosServiceFactory.instance.fileService.getMusicFolder()
                                // The extension is taken after the url's last dot; for name "song"
                                // and url ending "a.mp3" the file is "song.mp3" in the music
                                // folder, while a url with no dot uses the whole url as the
                                // extension.
                                val substringAfterLast = data.url.substringAfterLast(".")
                                val fileName = "." + substringAfterLast
                                // A missing music folder drops the track without any message.
                                if (!musicFolder.exists()) return
                                val file = File(musicFolder, data.name+fileName)
                                fosPlayer?.initMusic(file.path, object : FosMediaTimer.OnMediaDurationListener {
                                    override fun onDurationChange(current: Int, duration: Int) {
                                        // Re-publishes the current player on every duration tick;
                                        // on the photo path this is the only place vm.fosPlayer
                                        // gets set.
                                        vm.fosPlayer = fosPlayer!!
                                    }

                                    override fun onMediaPlatState(isPlating: Boolean) {
                                    }

                                })

                            }
                        }
                    }
                }
            }
        }
    }
}
