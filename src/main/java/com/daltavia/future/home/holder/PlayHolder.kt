/*
 * Builds and drives the player for one short-video list item, and wires the item's buttons to
 * abstract hooks that subclasses implement. createPlayer builds an ExoPlayer and a PlayerView on
 * request, and releasePlayer tears them down. Three LiveData inputs (the shown position, page
 * visibility and glass connection) are observed forever and decide whether this holder plays,
 * pauses or restyles its glass button. For video types that allow it, the player renders into a
 * surface from a callback that shares one EGL core across all holders. That callback's
 * getPresentationSurface hook returns the repository's presentation window surface and size while
 * the page is shown. videoType, playPosition, pageShow and isConnectGlass must be set before
 * onCreate, which reads them.
 */
package com.daltavia.future.home.holder

import android.content.Context
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.ui.PlayerView
import com.daltavia.component.presention.gles.EglCore
import com.daltavia.component.presention.gles.WindowSurface
import com.daltavia.component.repository.future.PresentationRepository
import com.daltavia.component.view.FosLottieView
import com.daltavia.future.home.databinding.FosFutureFragmentShortVideoItemBinding
import com.daltavia.future.home.fragment.shortvideo.ShortVideoAdapter
import com.daltavia.future.home.view.FosShortVideoPlayerControlView
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType
import org.koin.java.KoinJavaComponent

/**
 * Subclasses supply the URL, the id and the behaviour of every button, while this base class
 * handles playback, observers and view wiring.
 */
@Deprecated("使用 FosVideoHolder")
abstract class PlayHolder(val bind: FosFutureFragmentShortVideoItemBinding) : FosHolder(bind) {

    /**
     * Only createPlayer reads this, and only for FOLLOW videos. A null value passes both login
     * checks, so playback goes ahead.
     */
    lateinit var isLogin: LiveData<Boolean>
    lateinit var listener: ShortVideoAdapter.OnShortVideoListener
    /**
     * release guards this with isInitialized, so it does not throw on a holder whose fields were
     * never set.
     */
    lateinit var isConnectGlass: LiveData<Boolean>
    /**
     * onCreate uses this to pick the side-bar layout, createPlayer uses it for the login gate, and
     * showPresentation checks its isShowPresentation.
     */
    lateinit var videoType: VideoType
    /**
     * A null or true value counts as shown for the STATE_READY auto-play and for
     * observerPlayIndex, and only false pauses there. The presentation surface hook needs exactly
     * true.
     */
    lateinit var pageShow: LiveData<Boolean>
    /**
     * Each holder compares this emitted position with its own holderPosition to decide whether it
     * may play.
     */
    lateinit var playPosition: LiveData<Int>

    /**
     * Resolved through Koin on first access.
     */
    private val presentationRepository: PresentationRepository by KoinJavaComponent.inject(PresentationRepository::class.java)

    // Holder data, falling back to an empty item while none is bound
    val data: FutureVideoData by object : Lazy<FutureVideoData> {
        // Casts whatever _data holds, or a fresh FutureVideoData when it is null. A value of
        // another type fails the cast, getOrNull then yields null, and the !! throws.
        override val value: FutureVideoData
            get() = runCatching { (_data ?: FutureVideoData()) as FutureVideoData }.getOrNull()!!

        // Reports initialized only once an item is bound, even though value already answers with a
        // fallback before that.
        override fun isInitialized(): Boolean = _data != null
    }

    /**
     * Created with each player in createExoView and set back to null in releasePlayer.
     */
    private var controllerView: FosShortVideoPlayerControlView? = null

    /**
     * When this is null, createPlayer returns without building a player.
     */
    abstract val videoUrl: String?

    private var player: ExoPlayer? = null

    private var playView: PlayerView? = null

    /**
     * Replaced on each showPresentation call, with the old callback released first.
     */
    private var playSurfaceHolderCallback: PlaySurfaceHolderCallback? = null

    /**
     * Detaches the glass observer if that field was ever set, then tears down the player and its
     * views through releasePlayer.
     */
    fun release() {
        if (::isConnectGlass.isInitialized) isConnectGlass.removeObserver(observerConnectGlass)
        releasePlayer()
    }

    /**
     * Each button click goes to an abstract hook. The USER/PRIVATE branch shows consVideo, swaps
     * the share button's background drawable and hides the share count. Every other type does the
     * reverse.
     */
    override fun onCreate() {
        bind.ivLove.setOnClickListener {
            onLike()
        }
        bind.ivCollection.setOnClickListener {
            onCollect()
        }
        bind.ivMessage.setOnClickListener {
            onShowCommentPop()
        }
        bind.ivShare.setOnClickListener {
            onShowSharePop()
        }
        bind.ivAdd.setOnClickListener {
            addAttention()
        }
        bind.ivHead.setOnClickListener {
            onProfileClick()
        }
        bind.consGlass.setOnClickListener {
            onDisplayGlass()
        }
        bind.tvStatus.setOnClickListener {
            onVideoStateChange()
        }

        if (videoType == VideoType.USER || videoType == VideoType.PRIVATE) {
            bind.consVideo.visibility = View.VISIBLE
            bind.ivShare.setBackgroundResource(R.drawable.fos_future_home_more)
            bind.tvShareCount.visibility = View.GONE
        } else {
            bind.consVideo.visibility = View.GONE
            bind.tvShareCount.visibility = View.VISIBLE
            bind.ivShare.setBackgroundResource(R.drawable.fos_res_share_short)
        }

        // Observers are registered here and again in onRenderHolder. bindObserver removes each one
        // before adding it, so repeated calls never register one twice.
        bindObserver()
    }

    /**
     * Observers are registered again before the subclass data check, so a rendered holder reacts
     * to position and page changes.
     */
    override fun onRenderHolder() {
        bindObserver()
        beforeRenderCheckData()
    }

    /**
     * The login and URL gates run before releasePlayer, so a rejected call leaves any existing
     * player untouched.
     */
    fun createPlayer() {

        // A logged-out FOLLOW item plays nothing and dismisses the presentation.
        if (videoType == VideoType.FOLLOW && isLogin.value == false) {
            presentationRepository.getVideoPresentation()?.dismiss()
            return
        }

        // For a logged-in FOLLOW item, an empty URL shows the empty-data view and stops. A null
        // URL is caught by the next check instead.
        if (videoType == VideoType.FOLLOW && isLogin.value == true) {
            videoUrl?.run {
                if (isEmpty()) {
                    bind.emptyView.rvEmptyNoData.visibility = View.VISIBLE
                    return
                }
            }
        }

        val playUrl = videoUrl ?: return
        val context = bind.root.context ?: return

        // Releases the previous player, views and surface callback first, so one holder never
        // keeps two players.
        releasePlayer()

        // Buffers at most 3 s ahead (min and max are both 3000 ms). Playback starts after 500 ms
        // is buffered, or after 1500 ms following a rebuffer, and these time thresholds take
        // priority over the byte target.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(3_000, 3_000, 500, 1_500)
            .setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
        val player = ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .build()
        // The listener is attached before prepare, so STATE_READY reaches playListener, which is
        // where playback actually starts.
        player.addListener(playListener)

        createExoView(context, player)

        this.player = player
        // This plays a single looping item. play is never called in this method, so playback
        // starts either at STATE_READY or from the observers.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.addMediaItem(MediaItem.fromUri(playUrl))
        player.prepare()
    }

    /**
     * observeForever ties these observers to no lifecycle. They stay attached until removeObserver
     * is called, and only release removes the glass one.
     */
    private fun bindObserver() {
        playPosition.removeObserver(observerPlayIndex)
        playPosition.observeForever(observerPlayIndex)
        pageShow.removeObserver(observerPageShow)
        pageShow.observeForever(observerPageShow)
        isConnectGlass.removeObserver(observerConnectGlass)
        isConnectGlass.observeForever(observerConnectGlass)
    }

    /**
     * Builds a PlayerView with its built-in controller off and lays the custom control view over
     * it, full size.
     */
    private fun createExoView(context: Context, player: ExoPlayer) {
        val playView = PlayerView(context)
        // Keeps the last frame on screen when the player is reset or replaced, instead of blanking
        // the view.
        playView.setKeepContentOnPlayerReset(true)
        playView.setUseController(false)
        val playControllerView = FosShortVideoPlayerControlView(context)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        playView.addView(
            playControllerView,
            params,
        )
        // The controller calls are wrapped in runCatching, so a failure there does not stop the
        // rest of the view setup.
        runCatching {
            playView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { })
            playView.hideController()
        }
        bind.videoFrameContent.addView(
            playView,
            params
        )

        // Touches on the Lottie overlay call onLike only while the item is not yet liked, so
        // repeated taps never undo a like.
        val callback = object : FosLottieView.TouchListenerCallback {
            override fun onTouch(fosLottieView: FosLottieView, event: MotionEvent) {
                if (data.isLike) return
                onLike()
            }
        }

        // The overlay is added to framelayout, not videoFrameContent, and framelayout is also
        // passed alongside the callback.
        FosLottieView(context).apply {
            setOnTouchListenerCallback(callback, bind.framelayout)
            bind.framelayout.addView(this)
        }

        this.playView = playView
        this.controllerView = playControllerView
        playView.player = player
        // The control view gets the player and a callback that forwards to onBrowserVideo.
        playControllerView.initPlayer(videoType, player) {
            onBrowserVideo()
        }
        showPresentation(playView, player)
        // Seeking toggles fourteen text and side-bar views together: true makes them all VISIBLE,
        // and false makes them all GONE.
        playControllerView.setOnSeekVideoListenerCallback(object :
            FosShortVideoPlayerControlView.OnSeekVideoListener {
            override fun seekVideo(isVisiable: Boolean) {
                bind.tvContext.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.tvTime.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.tvName.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.ivAdd.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.ivHead.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.tvLoveCount.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.ivLove.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.tvCommentCount.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.ivMessage.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.ivCollection.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.tvCollectionCount.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.ivShare.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.tvShareCount.visibility = if(isVisiable) View.VISIBLE else View.GONE
                bind.consGlass.visibility = if(isVisiable) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Runs only for video types with isShowPresentation, and only when the PlayerView's video
     * surface view is a SurfaceView.
     */
    private fun showPresentation(playView: PlayerView, player: ExoPlayer) {
        if (!videoType.isShowPresentation) return
        if (playView.videoSurfaceView !is SurfaceView) return
        playSurfaceHolderCallback?.release()
        val videoSurfaceView = playView.videoSurfaceView
        playSurfaceHolderCallback = object : PlaySurfaceHolderCallback(videoSurfaceView as SurfaceView, eglCore) {
            // The player renders into the surface the callback creates, not straight into the
            // SurfaceView.
            override fun onCreatePlaySurface(surface: Surface) {
                player.setVideoSurface(surface)
            }

            // Returns null unless pageShow is exactly true and the repository has a presentation
            // with a window surface. Otherwise it pairs that surface with the presentation's
            // windowSize.
            override fun getPresentationSurface(): Pair<WindowSurface, Size>? {
                if (pageShow.value != true) return null
                val videoPresentation = presentationRepository.getVideoPresentation() ?: return null
                val windowSurface = videoPresentation.windowSurface ?: return null
                return windowSurface to videoPresentation.windowSize
            }
        }
    }

    abstract val videoId: String?
    abstract fun beforeRenderCheckData()
    abstract fun onLike()
    abstract fun onCollect()
    abstract fun onShowCommentPop()
    abstract fun onShowSharePop()
    abstract fun addAttention()
    abstract fun onProfileClick()
    abstract fun onRender()
    abstract fun onVideoStateChange()
    abstract fun onDisplayGlass()
    abstract fun onBrowserVideo()

    /**
     * Handles repeated calls: each step is null-aware or wrapped in runCatching, and every field
     * ends up null.
     */
    fun releasePlayer() {
        runCatching { player?.stop() }
        // The listener comes off before teardown, so events raised while releasing no longer reach
        // playListener.
        player?.removeListener(playListener)
        controllerView?.release()
        runCatching { playView?.removeAllViews() }
        controllerView = null
        playView?.player?.release()
        playView = null
        playSurfaceHolderCallback?.release()
        playSurfaceHolderCallback = null
        // Clearing videoFrameContent removes the PlayerView, so the next createPlayer starts from
        // an empty frame.
        bind.videoFrameContent.removeAllViews()
        player?.release()
        player = null
    }

    /**
     * true selects the blue background and false the glass-off one.
     */
    private val observerConnectGlass = Observer<Boolean> {
        if (it) {
            bind.consGlass.setBackgroundResource(R.drawable.fos_res_bg15_blue)
        } else {
            bind.consGlass.setBackgroundResource(R.drawable.fos_res_bg15_glass_off)
        }
    }

    /**
     * Only the holder whose holderPosition equals the emitted position may play, and only while
     * pageShow is not false. Every other holder pauses. For example, with position 3 emitted,
     * holder 3 plays and holders 2 and 4 pause.
     */
    private val observerPlayIndex = Observer<Int> { showPosition ->
        runCatching {
            if (holderPosition != showPosition) {
                player?.pause()
            } else if (pageShow.value == false) {
                player?.pause()
            } else {
                player?.let { player ->
                    if (!player.isPlaying) {
                        player.play()
                    }
                }
            }
        }
    }

    /**
     * When shown, it first runs the subclass data check again and then resumes playback. When
     * hidden, it pauses. runCatching swallows any failure in either step.
     */
    private val observerPageShow = Observer<Boolean> {
        if (it) runCatching { beforeRenderCheckData()  }
        runCatching {
            val player = player ?: return@runCatching
            if (!it) {
                player.pause()
            } else {
                // Resumes only the holder at the shown position, and only when play is not already
                // requested.
                if (holderPosition == playPosition.value && !player.playWhenReady) {
                    player.play()
                }
            }
        }
    }

    /**
     * Apart from logging, it starts playback at STATE_READY unless the page is hidden, hides the
     * controller once playback begins and shows the PlayerView on its first frame.
     */
    private val playListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Log.e(TAG, "onPlayerError: code = ${error.errorCode} ${error.errorCodeName}", error)
        }

        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            if (events.size() == 0) return
            for (index in 0 until events.size()) {
                // Every event is passed to logEvent, and only STATE_READY does anything more.
                when (events[index]) {
                    Player.EVENT_TIMELINE_CHANGED -> logEvent(
                        events[index],
                        "EVENT_TIMELINE_CHANGED"
                    )

                    Player.EVENT_MEDIA_ITEM_TRANSITION -> logEvent(
                        events[index],
                        "EVENT_MEDIA_ITEM_TRANSITION"
                    )

                    Player.EVENT_TRACKS_CHANGED -> logEvent(
                        events[index],
                        "EVENT_TRACKS_CHANGED"
                    )

                    Player.EVENT_IS_LOADING_CHANGED -> logEvent(
                        events[index],
                        "EVENT_IS_LOADING_CHANGED"
                    )

                    Player.EVENT_PLAYBACK_STATE_CHANGED -> {
                        when (player.playbackState) {
                            Player.STATE_IDLE -> logEvent(
                                events[index],
                                "EVENT_PLAYBACK_STATE_CHANGED state = STATE_IDLE"
                            )

                            Player.STATE_BUFFERING -> logEvent(
                                events[index],
                                "EVENT_PLAYBACK_STATE_CHANGED state = STATE_BUFFERING"
                            )

                            // Only pageShow gates this start. The position match is enforced when
                            // observerPlayIndex fires.
                            Player.STATE_READY -> {
                                logEvent(
                                    events[index],
                                    "EVENT_PLAYBACK_STATE_CHANGED state = STATE_READY page state = ${pageShow.value}"
                                )
                                // This return leaves onEvents entirely, so any later events in the
                                // same batch are not logged.
                                if (pageShow.value == false) return
                                if (!player.isPlaying) {
                                    player.play()
                                }
                            }

                            Player.STATE_ENDED -> logEvent(
                                events[index],
                                "EVENT_PLAYBACK_STATE_CHANGED state = STATE_ENDED"
                            )

                            else -> {

                            }
                        }
                    }

                    Player.EVENT_PLAY_WHEN_READY_CHANGED ->
                        logEvent(
                            events[index],
                            "EVENT_PLAY_WHEN_READY_CHANGED player.playWhenReady = ${player.playWhenReady}"
                        )

                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> logEvent(
                        events[index],
                        "EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED"
                    )

                    Player.EVENT_IS_PLAYING_CHANGED -> logEvent(
                        events[index],
                        "EVENT_IS_PLAYING_CHANGED"
                    )

                    Player.EVENT_REPEAT_MODE_CHANGED -> logEvent(
                        events[index],
                        "EVENT_REPEAT_MODE_CHANGED"
                    )

                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> logEvent(
                        events[index],
                        "EVENT_SHUFFLE_MODE_ENABLED_CHANGED"
                    )

                    Player.EVENT_PLAYER_ERROR -> logEvent(events[index], "EVENT_PLAYER_ERROR")
                    Player.EVENT_POSITION_DISCONTINUITY -> logEvent(
                        events[index],
                        "EVENT_POSITION_DISCONTINUITY"
                    )

                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> logEvent(
                        events[index],
                        "EVENT_PLAYBACK_PARAMETERS_CHANGED"
                    )

                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> logEvent(
                        events[index],
                        "EVENT_AVAILABLE_COMMANDS_CHANGED"
                    )

                    Player.EVENT_MEDIA_METADATA_CHANGED -> logEvent(
                        events[index],
                        "EVENT_MEDIA_METADATA_CHANGED"
                    )

                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> logEvent(
                        events[index],
                        "EVENT_PLAYLIST_METADATA_CHANGED"
                    )

                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> logEvent(
                        events[index],
                        "EVENT_SEEK_BACK_INCREMENT_CHANGED"
                    )

                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> logEvent(
                        events[index],
                        "EVENT_SEEK_FORWARD_INCREMENT_CHANGED"
                    )

                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> logEvent(
                        events[index],
                        "EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED"
                    )

                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> logEvent(
                        events[index],
                        "EVENT_TRACK_SELECTION_PARAMETERS_CHANGED"
                    )

                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> logEvent(
                        events[index],
                        "EVENT_AUDIO_ATTRIBUTES_CHANGED"
                    )

                    Player.EVENT_AUDIO_SESSION_ID -> logEvent(
                        events[index],
                        "EVENT_AUDIO_SESSION_ID"
                    )

                    Player.EVENT_VOLUME_CHANGED -> logEvent(events[index], "EVENT_VOLUME_CHANGED")
                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> logEvent(
                        events[index],
                        "EVENT_SKIP_SILENCE_ENABLED_CHANGED"
                    )

                    Player.EVENT_SURFACE_SIZE_CHANGED -> logEvent(
                        events[index],
                        "EVENT_SURFACE_SIZE_CHANGED"
                    )

                    Player.EVENT_VIDEO_SIZE_CHANGED -> logEvent(
                        events[index],
                        "EVENT_VIDEO_SIZE_CHANGED"
                    )

                    Player.EVENT_RENDERED_FIRST_FRAME -> logEvent(
                        events[index],
                        "EVENT_RENDERED_FIRST_FRAME"
                    )

                    Player.EVENT_CUES -> logEvent(events[index], "EVENT_CUES")
                    Player.EVENT_METADATA -> logEvent(events[index], "EVENT_METADATA")
                    Player.EVENT_DEVICE_INFO_CHANGED -> logEvent(
                        events[index],
                        "EVENT_DEVICE_INFO_CHANGED"
                    )
                    Player.EVENT_DEVICE_VOLUME_CHANGED -> logEvent(
                        events[index],
                        "EVENT_DEVICE_VOLUME_CHANGED"
                    )

                    else -> logEvent(events[index], "event = ${events[index]}")
                }
            }
        }

        // Once playback begins, hides the controller of the first child of videoFrameContent if
        // that child is a PlayerView.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            Log.i(TAG, "onIsPlayingChanged: isPlaying = $isPlaying")
            if (!isPlaying) return
            val view = bind.videoFrameContent.getChildAt(0)
            if (view is PlayerView) view.hideController()
        }

        // Makes the PlayerView visible on its first frame. Indexing child 0 throws when the frame
        // is empty, and runCatching absorbs that.
        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            runCatching {
                val view = bind.videoFrameContent[0]
                if (view !is PlayerView) return
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Per-event logs are off while SHOW_PLAY_EVENT_LOG is false. onPlayerError and
     * onIsPlayingChanged log no matter what.
     */
    private fun logEvent(eventValue: Int, event: String) {
        if (!SHOW_PLAY_EVENT_LOG) return
        Log.i(TAG, "eventValue = $eventValue event = $event")
    }

    companion object {
        private const val TAG = "PlayHolder"
        private const val SHOW_PLAY_EVENT_LOG = false
        /**
         * One EglCore is shared by every holder's surface callback. It is created when the
         * companion object is first initialized.
         */
        val eglCore = EglCore()
    }
}
