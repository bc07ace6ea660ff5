/*
 * Plays one ExoPlayer-backed video at a time for a page holder, and mirrors its frames onto a
 * secondary presentation screen. delegateExoPrepare releases any earlier player, builds a new
 * model and PlayerView through ExoConfigRepository, hooks the PlayerView's SurfaceView holder to
 * holderCallback, attaches playListener and prepares the url. holderCallback sends decoded video
 * into a GL texture and draws each frame to the on-screen window and, when allowed, to the
 * presentation's window surface. playListener turns playback changes into loading indicators,
 * controller timers and auto-play, each step gated by the operator's isHolderCanPlay. The
 * operator, exoModel and the GL objects inside holderCallback are the shared state;
 * delegateExoPlayerRelease tears them down, and it runs before each new prepare and when the
 * lifecycle is destroyed.
 */
package com.daltavia.future.home.delegate.player

import android.content.Context
import android.opengl.GLES20
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.daltavia.component.presention.VideoPresentation
import com.daltavia.component.presention.gles.FullFrameRect
import com.daltavia.component.presention.gles.Texture2dProgram
import com.daltavia.component.presention.gles.WindowSurface
import com.daltavia.component.repository.future.PresentationRepository
import com.daltavia.future.home.exo.AbstractExoModel
import com.daltavia.future.home.exo.ExoType
import com.daltavia.future.home.repository.ExoConfigRepository
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.service.constants.VideoType
import org.koin.java.KoinJavaComponent

class DelegateExoPlayerImpl : IDelegateExoPlayer {

    companion object {
        private const val TAG = "[Delegate]ExoPlayer"
        private const val SHOW_PLAY_EVENT_LOG = false
    }

    /**
     * Key of the media last passed to delegateExoPrepare: the non-empty vodId, otherwise the url;
     * an empty string means no media is prepared.
     */
    private var targetUrl = ""

    /**
     * Receives callbacks from the current model's player; it is added in delegateExoPrepare and
     * removed in delegateExoPlayerRelease, and it reads operator and exoModel on each call, so it
     * always acts on the current ones.
     */
    private val playListener = object : Player.Listener {
        // Only logs the failure: the url at debug level, then the title and the error code and
        // name, with the stack, at error level; no retry or release happens here.
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Log.d(TAG, "onPlayerError: url = ${operator?.videoData?.videoUrl}")
            Log.e(
                TAG,
                "onPlayerError: title = ${operator?.videoData?.title} code = ${error.errorCode} ${error.errorCodeName}",
                error
            )
        }

        // Events is a set of event flags; each flag is mapped to its constant name and handed to
        // logEvent, and any flag not listed falls to the else branch with its raw number.
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            // An empty batch returns early; repeat(0) would run no iterations anyway.
            if (events.size() == 0) {
                return
            }
            repeat(events.size()) { index ->
                when (events[index]) {
                    Player.EVENT_TIMELINE_CHANGED -> {
                        logEvent(events[index], "EVENT_TIMELINE_CHANGED")
                    }
                    Player.EVENT_MEDIA_ITEM_TRANSITION -> {
                        logEvent(events[index], "EVENT_MEDIA_ITEM_TRANSITION")
                    }
                    Player.EVENT_TRACKS_CHANGED -> {
                        logEvent(events[index], "EVENT_TRACKS_CHANGED")
                    }
                    Player.EVENT_IS_LOADING_CHANGED -> {
                        logEvent(events[index], "EVENT_IS_LOADING_CHANGED")
                    }
                    Player.EVENT_PLAYBACK_STATE_CHANGED -> {
                        // 已在 onPlaybackStateChanged 处理
                    }
                    Player.EVENT_PLAY_WHEN_READY_CHANGED -> {
                        // The flag is read into a local so the message can include playWhenReady
                        // and the title as they stand when the batch arrives.
                        val eventValue = events[index]
                        logEvent(
                            eventValue,
                            "EVENT_PLAY_WHEN_READY_CHANGED player.playWhenReady = ${player.playWhenReady} ${operator?.videoData?.title} Prepare"
                        )
                    }
                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> {
                        logEvent(events[index], "EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED")
                    }
                    Player.EVENT_IS_PLAYING_CHANGED -> {
                        logEvent(events[index], "EVENT_IS_PLAYING_CHANGED")
                    }
                    Player.EVENT_REPEAT_MODE_CHANGED -> {
                        logEvent(events[index], "EVENT_REPEAT_MODE_CHANGED")
                    }
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> {
                        logEvent(events[index], "EVENT_SHUFFLE_MODE_ENABLED_CHANGED")
                    }
                    Player.EVENT_PLAYER_ERROR -> {
                        logEvent(events[index], "EVENT_PLAYER_ERROR")
                    }
                    Player.EVENT_POSITION_DISCONTINUITY -> {
                        logEvent(events[index], "EVENT_POSITION_DISCONTINUITY")
                    }
                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> {
                        logEvent(events[index], "EVENT_PLAYBACK_PARAMETERS_CHANGED")
                    }
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> {
                        logEvent(events[index], "EVENT_AVAILABLE_COMMANDS_CHANGED")
                    }
                    Player.EVENT_MEDIA_METADATA_CHANGED -> {
                        logEvent(events[index], "EVENT_MEDIA_METADATA_CHANGED")
                    }
                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> {
                        logEvent(events[index], "EVENT_PLAYLIST_METADATA_CHANGED")
                    }
                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> {
                        logEvent(events[index], "EVENT_SEEK_BACK_INCREMENT_CHANGED")
                    }
                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> {
                        logEvent(events[index], "EVENT_SEEK_FORWARD_INCREMENT_CHANGED")
                    }
                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> {
                        logEvent(
                            events[index],
                            "EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED"
                        )
                    }
                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> {
                        logEvent(
                            events[index],
                            "EVENT_TRACK_SELECTION_PARAMETERS_CHANGED"
                        )
                    }
                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> {
                        logEvent(
                            events[index],
                            "EVENT_AUDIO_ATTRIBUTES_CHANGED"
                        )
                    }
                    Player.EVENT_AUDIO_SESSION_ID -> {
                        logEvent(events[index], "EVENT_AUDIO_SESSION_ID")
                    }
                    Player.EVENT_VOLUME_CHANGED -> {
                        logEvent(events[index], "EVENT_VOLUME_CHANGED")
                    }
                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> {
                        logEvent(events[index], "EVENT_SKIP_SILENCE_ENABLED_CHANGED")
                    }
                    Player.EVENT_SURFACE_SIZE_CHANGED -> {
                        logEvent(events[index], "EVENT_SURFACE_SIZE_CHANGED")
                    }
                    Player.EVENT_VIDEO_SIZE_CHANGED -> {
                        logEvent(events[index], "EVENT_VIDEO_SIZE_CHANGED")
                    }
                    Player.EVENT_RENDERED_FIRST_FRAME -> {
                        logEvent(events[index], "EVENT_RENDERED_FIRST_FRAME")
                    }
                    Player.EVENT_CUES -> {
                        logEvent(events[index], "EVENT_CUES")
                    }
                    Player.EVENT_METADATA -> {
                        logEvent(events[index], "EVENT_METADATA")
                    }
                    Player.EVENT_DEVICE_INFO_CHANGED -> {
                        logEvent(events[index], "EVENT_DEVICE_INFO_CHANGED")
                    }
                    Player.EVENT_DEVICE_VOLUME_CHANGED -> {
                        logEvent(events[index], "EVENT_DEVICE_VOLUME_CHANGED")
                    }
                    else -> {
                        logEvent(events[index], "event = ${events[index]}")
                    }
                }
            }
        }

        // Runs whenever ExoPlayer's isPlaying flips. Nothing runs at all, not even
        // onMediaPlayStateChange, when the operator has no mediaControllerView; only the error log
        // at the end is written.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            operator?.mediaControllerView?.run controller@{
                try {
                    val curIsPlaying = isPlaying
                    // When playback stops, the page is told, the controller timer is stopped, and
                    // the loading indicator stays on only while the player is still buffering, so
                    // a pause hides it and a stall shows it.
                    if (!curIsPlaying) {
                        operator?.onMediaPlayStateChange(false)
                        releaseScheduleHandler()
                        showLoadingUI(exoModel?.getPlayer()?.playbackState == Player.STATE_BUFFERING)
                        return@controller
                    }

                    // Playback started while the holder may not play, for example while scrolled
                    // away, so it is paused again at once and the UI is treated as stopped.
                    if (operator?.isHolderCanPlay() == false) {
                        operator?.onMediaPlayStateChange(false)
                        exoModel?.pause()
                        releaseScheduleHandler()
                        showLoadingUI(exoModel?.getPlayer()?.playbackState == Player.STATE_BUFFERING)
                        return@controller
                    }

                    operator?.onMediaPlayStateChange(true)

                    // 开始播放 调整按键状态
                    bind.playOrPause.visibility = View.GONE

                    // 开启控制 UI 定时器
                    initScheduleHandler()

                    showLoadingUI(false)

                    // Playback really started here, so the presentation display rules are checked
                    // again and the presentation is dismissed if any of them now fails.
                    displayPresentation()
                } catch (e: Throwable) {
                    releaseScheduleHandler()
                }
            } ?: run {
                Log.e(TAG, "onIsPlayingChanged: 控制器为空 title = ${operator?.videoData?.title}")
            }
        }

        // Maps ExoPlayer's state machine to UI. IDLE and ENDED are only logged, BUFFERING shows
        // loading, and READY starts playback on its own when the holder may play.
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    logEvent(
                        Player.EVENT_PLAYBACK_STATE_CHANGED,
                        "EVENT_PLAYBACK_STATE_CHANGED state = STATE_IDLE"
                    )
                }
                Player.STATE_BUFFERING -> run {
                    try {
                        // The controller hide timer is stopped while buffering; a failure here is
                        // ignored so the loading logic below still runs.
                        operator?.mediaControllerView?.releaseScheduleHandler()
                    } catch (e: Throwable) {
                    }
                    logEvent(
                        Player.EVENT_PLAYBACK_STATE_CHANGED,
                        "EVENT_PLAYBACK_STATE_CHANGED state = STATE_BUFFERING"
                    )
                    // Buffering during active playback, such as a short rebuffer, does not show
                    // the loading UI; onIsPlayingChanged shows it if playback really stops.
                    if (exoModel?.isPlaying == true) {
                        return@run
                    }
                    showLoadingUI(true)
                }
                Player.STATE_READY -> run {
                    // Loading is cleared before the holder check, so a holder that may not play
                    // also loses its indicator once the player is ready.
                    showLoadingUI(false)
                    // A missing operator counts as cannot play, so the player stays prepared but
                    // paused until a later READY or an explicit delegatePlay.
                    val isHolderCanPlay = operator?.isHolderCanPlay() ?: false
                    if (!isHolderCanPlay) {
                        return@run
                    }

                    logEvent(
                        Player.EVENT_PLAYBACK_STATE_CHANGED,
                        "EVENT_PLAYBACK_STATE_CHANGED state = STATE_READY page state = $isHolderCanPlay"
                    )
                    if (exoModel?.isPlaying == true) {
                        return@run
                    }
                    Log.e(
                        TAG, " STATE_READY prepare 开始播放 position = ${operator?.holderPosition} title ${operator?.videoData?.title}"
                    )

                    // Auto-starts the player once it is ready. This is why prepare can be called
                    // with false: playback begins here rather than at prepare time.
                    exoModel?.play()
                }
                Player.STATE_ENDED -> {
                    logEvent(
                        Player.EVENT_PLAYBACK_STATE_CHANGED,
                        "EVENT_PLAYBACK_STATE_CHANGED state = STATE_ENDED"
                    )
                }
            }
        }

        // The shared presentation loading state changes only for the holder that may play, so
        // holders in the background cannot flip it; the operator's own controller is always
        // updated.
        private fun showLoadingUI(isLoading: Boolean) {
            if (operator?.isHolderCanPlay() == true) {
                presentationRepository.isLoading(isLoading)
            }
            operator?.mediaControllerView ?: Log.e(
                TAG,
                "showLoadingUI: 控制器为空 title = ${operator?.videoData?.title}"
            )
            operator?.mediaControllerView?.isLoading(isLoading)
        }
    }

    /**
     * Bridges the PlayerView's SurfaceView to GL rendering. The decoder writes into a
     * SurfaceTexture owned by frameRect, and each new frame is drawn to this surface's
     * WindowSurface and, if allowed, to the presentation's.
     */
    private val holderCallback = object : SurfaceHolder.Callback {
        private var windowSurface: WindowSurface? = null
        private var frameRect: FullFrameRect? = null
        // Last size reported by surfaceChanged. It stays 0x0 until the first change callback, so a
        // frame drawn before that uses an empty viewport.
        private var size = Size(0, 0)
        // 4x4 matrix filled by SurfaceTexture.getTransformMatrix for every frame, then reused to
        // map texture coordinates when drawing.
        private val transformMatrix = FloatArray(16)

        override fun surfaceCreated(holder: SurfaceHolder) {
            // Frees GL objects left from an earlier surface before new ones replace the fields.
            release()

            val windowSurface =
                WindowSurface(VideoPresentation.eglCore, holder.surface, false).apply {
                    // The window surface is made current before the texture program and texture
                    // are created, because GL objects are created in whatever context is current.
                    makeCurrent()
                }
            val frameRect = FullFrameRect(
                Texture2dProgram(
                    Texture2dProgram.ProgramType.TEXTURE_EXT
                )
            ).apply {
                // The texture gets a frame-available callback, so every frame the decoder produces
                // triggers onDrawFrame.
                initSurfaceTexture(createTextureObject()) {
                    onDrawFrame()
                }
            }
            // Points the player's video output at frameRect's surface instead of the SurfaceView,
            // so all video goes through this GL path.
            exoModel?.setVideoSurface(frameRect.getVideoSurface())

            this.windowSurface = windowSurface
            this.frameRect = frameRect
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            size = Size(width, height)
        }

        // Only logs; the GL objects are released by delegateExoPlayerRelease or by the next
        // surfaceCreated.
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            Log.e(
                TAG,
                "surfaceDestroyed: holder 销毁 title = ${operator?.videoData?.title}"
            )
        }

        // Returns at once when no window surface exists yet or it was released. The local window
        // is always drawn first; the presentation is drawn only when the holder may play and a
        // presentation window surface is available, and the logo is hidden just before that draw.
        fun onDrawFrame() {
            val windowSurface = this.windowSurface ?: return
            drawFrame(windowSurface, size.width, size.height)
            val isHolderCanPlay = operator?.isHolderCanPlay() ?: false
            if (!isHolderCanPlay) {
                return
            }
            val presentationWindowSurface = getPresentationWindowSurface() ?: return
            presentationRepository.getVideoPresentation()?.showLogo(false)
            drawFrame(
                presentationWindowSurface,
                presentationWindowSurface.size.width,
                presentationWindowSurface.size.height
            )
        }

        // Each draw makes the target surface current, sets a full viewport, latches the newest
        // decoder image into the texture, applies its transform, draws and swaps. Errors are
        // logged and the frame is skipped, so one bad frame does not stop later callbacks.
        private fun drawFrame(windowSurface: WindowSurface, viewWidth: Int, viewHeight: Int) {
            val frameRect = this.frameRect ?: return
            try {
                val surface = frameRect.getSurfaceTexture()
                windowSurface.makeCurrent()
                GLES20.glViewport(0, 0, viewWidth, viewHeight)
                surface.updateTexImage()
                surface.getTransformMatrix(transformMatrix)
                frameRect.drawFrame(transformMatrix)
                windowSurface.swapBuffers()
            } catch (e: Throwable) {
                Log.e(TAG, "drawFrame: error .", e)
            }
        }

        // Returns a surface only when three checks all pass: the holder may play, the repository
        // reports the short-video presentation as shown, and a presentation object exists; each
        // failed check logs a reason and returns null.
        fun getPresentationWindowSurface(): WindowSurface? {
            val isHolderCanPlay = operator?.isHolderCanPlay() ?: false
            if (!isHolderCanPlay) {
                Log.e(TAG, "getPresentationSurface: 画面未显示")
                return null
            }
            if (!presentationRepository.showShortVideoPresentation()) {
                Log.e(TAG, "getPresentationSurface: 投屏未显示")
                return null
            }
            val videoPresentation =
                presentationRepository.getVideoPresentation() ?: run {
                    Log.e(TAG, "getPresentationSurface: 投屏显示异常 空数据")
                    return null
                }
            return videoPresentation.windowSurface
        }

        // Each release is wrapped on its own, so a failure freeing the window surface still lets
        // frameRect be released; the nulled fields make onDrawFrame and drawFrame return early
        // afterwards.
        fun release() {
            try {
                windowSurface?.release()
            } catch (e: Throwable) {
            }
            try {
                frameRect?.release(false)
            } catch (e: Throwable) {
            }
            windowSurface = null
            frameRect = null
        }
    }

    /**
     * These three are resolved lazily through Koin, on first use rather than at construction.
     */
    private val presentationRepository: PresentationRepository by KoinJavaComponent.inject(PresentationRepository::class.java)
    private val exoConfigRepository: ExoConfigRepository by KoinJavaComponent.inject(ExoConfigRepository::class.java)
    private val componentService: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)

    /**
     * Writes a debug line only when isForce is true; the default is false.
     */
    private fun logEvent(
        eventValue: Int,
        event: String,
        isForce: Boolean = false
    ) {
        if (isForce) {
            Log.d(
                TAG,
                "onEvents: eventValue = ${eventValue} $event prepare"
            )
        }
    }

    /**
     * The model currently in use. Only this class replaces it, and it is null between a release
     * and the next prepare.
     */
    var exoModel: AbstractExoModel? = null
        private set

    /**
     * Each new operator, null included, is bound to the presentation repository through
     * bineOperator before it is stored.
     */
    var operator: IDelegateExoPlayerListener? = null
        set(value) {
            presentationRepository.bineOperator(value)
            field = value
        }

    /**
     * Stores the listener, then ties playback to the lifecycle: resume plays, pause pauses, and
     * destroy releases the player and its views.
     */
    override fun delegateInitExoPlayer(
        delegateLifecycle: IDelegateLifecycle,
        listener: IDelegateExoPlayerListener
    ) {
        this.operator = listener
        // 监听播放生命周期
        val delegateLifecycleListener = object : IDelegateLifecycleListener {
            override fun onDelegateResume(source: LifecycleOwner) {
                super.onDelegateResume(source)
                delegatePlay()
            }

            override fun onDelegatePause(source: LifecycleOwner) {
                super.onDelegatePause(source)
                delegatePause()
            }

            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                // 释放当前的播放器
                delegateExoPlayerRelease()
            }
        }
        delegateLifecycle.addDelegateLifecycleListener(
            delegateLifecycleListener
        )
    }

    /**
     * Only releases the current player and views; the parameters are unused, and a new player is
     * built only by delegateExoPrepare.
     */
    override fun delegateCreatePlayer(
        context: Context,
        playerView: PlayerView,
        exoType: ExoType
    ) {
        // 释放原先的播放器
        delegateExoPlayerRelease()
    }

    /**
     * 创建 ExoPlayer 投屏画面渲染 Surface
     */
    override fun delegateCreateWindowSurface(playView: PlayerView) {
        // An operator that is null or has no type counts as NONE, which leads to dismissing the
        // presentation below.
        val videoType = operator?.getVideoType() ?: VideoType.NONE
        // 不处理
        if (exoModel?.isBindPresentation == true) {
            return
        }

        // 此类型不显示投屏
        if (videoType == VideoType.NONE) {
            dismissPresentation()
            return
        }

        // 不显示或不可用
        if (!videoType.isShowPresentation) {
            dismissPresentation()
            return
        }

        // 登录与关注类型检测
        if (operator?.isLogin() == false && videoType == VideoType.FOLLOW) {
            dismissPresentation()
            return
        }

        if (!presentationRepository.showShortVideoPresentation()) {
            dismissPresentation()
            return
        }

        // Presentation mirroring needs a SurfaceView holder; a PlayerView using another surface
        // type dismisses the presentation.
        when (playView.videoSurfaceView) {
            is SurfaceView -> Unit
            else -> {
                dismissPresentation()
                return
            }
        }

        exoModel?.isBindPresentation = true

        val title = operator?.videoData?.title
        val isCanPlay = operator?.isHolderCanPlay()
        Log.i(TAG, "createWindowSurface: title = $title is can play = $isCanPlay")

        // 默认显示开机画面后等待播放
        if (operator?.isHolderCanPlay() == false) {
            // A holder that may not play yet shows the logo on the presentation; onDrawFrame hides
            // it again once frames are drawn for a playable holder.
            presentationRepository.getVideoPresentation()?.showLogo(true)
        }

        val holder = (playView.videoSurfaceView as SurfaceView).holder
        // From here on, surface create, change and destroy events for this PlayerView drive
        // holderCallback.
        holder.addCallback(holderCallback)
    }

    override fun delegateExoPrepare(
        url: String,
        vodId: String?
    ) {
        // && binds tighter than ||, so this returns when there is no vodId and url equals
        // targetUrl, or when a non-empty vodId equals targetUrl. Example: vodId "a" with targetUrl
        // "a" returns here whatever the url is.
        if (vodId?.isNotEmpty() != true && targetUrl == url || vodId?.isNotEmpty() == true && vodId == targetUrl) {
            return
        }

        // Example: vodId null or empty with url "u" gives "u"; vodId "a" gives "a" whatever the
        // url is.
        targetUrl = vodId?.ifEmpty {
            url
        } ?: url

        // The previous player, its views and its GL surfaces are torn down before the new model is
        // created.
        delegateExoPlayerRelease()

        val playView: PlayerView?
        val model = exoConfigRepository.createPlayer(
            componentService,
            url
        ).also {
            // The PlayerView is built inside playViewContent, and its controller visibility is
            // copied onto the operator's mediaControllerView, so both show and hide together.
            playView = it.createPlayView(operator?.playViewContent)?.apply {
                setControllerVisibilityListener(
                    PlayerView.ControllerVisibilityListener { visibility ->
                        operator?.mediaControllerView?.visibility = visibility
                    }
                )
            }
        }

        // The surface hook is set up before exoModel is assigned and before prepare, so it is in
        // place before playback begins.
        if (playView != null) {
            delegateCreateWindowSurface(playView)
        }

        exoModel = model
        // The listener is attached before prepare, so state changes caused by prepare, including
        // READY, reach playListener.
        model?.getPlayer()?.addListener(playListener)
        model?.prepare(url, false)
    }

    override fun delegatePlay() {
        exoModel?.play()
    }

    override fun delegatePause() {
        exoModel?.pause()
    }

    override fun delegateGetPlayer(): AbstractExoModel? {
        return exoModel
    }

    /**
     * Tears down in order: stop the controller timer, release the first PlayerView child's surface
     * and detach its holder callback, detach the player, clear the container, free the GL objects,
     * then release the model and forget it.
     */
    override fun delegateExoPlayerRelease() {
        operator?.mediaControllerView?.releaseScheduleHandler(true)
        try {
            // Only the first child of playViewContent is treated as the PlayerView, and any error
            // while tearing down views is logged without stopping the model release below.
            operator?.playViewContent?.run view@{
                val playView = getChildAt(0) as? PlayerView
                (playView?.videoSurfaceView as? SurfaceView)?.run {
                    holder.surface?.release()
                    holder.removeCallback(holderCallback)
                }
                playView?.player = null
                removeAllViews()

                holderCallback.release()
            }
        } catch (e: Throwable) {
            Log.e(TAG, "releasePlayer: ", e)
        }

        // Clearing the key here means a later prepare with the same url is not skipped by the
        // check in delegateExoPrepare.
        targetUrl = ""
        exoModel?.releasePlayer()
        exoModel?.removeListener(playListener)
        exoModel = null
    }

    /**
     * Called when playback starts. It repeats the display checks of delegateCreateWindowSurface
     * and dismisses the presentation when any of them fails; when all pass it does nothing more,
     * since frames reach the presentation through onDrawFrame.
     */
    private fun displayPresentation() {
        val videoType = operator?.getVideoType() ?: VideoType.NONE
        // 不展示投屏
        if (!videoType.isShowPresentation) {
            dismissPresentation()
            return
        }

        // 关注集 未登录不显示
        if (operator?.isLogin() != true
            && videoType == VideoType.FOLLOW
        ) {
            dismissPresentation()
            return
        }

        // A missing operator, container or PlayerView child ends in dismissal, so the presentation
        // never stays up without a view that feeds it.
        val playView = operator?.playViewContent?.run playView@{
            getChildAt(0) as? PlayerView
        } ?: run {
            dismissPresentation()
            return
        }

        if (playView.videoSurfaceView !is SurfaceView) {
            dismissPresentation()
            return
        }

        if (!presentationRepository.showShortVideoPresentation()) {
            dismissPresentation()
        }
    }

    /**
     * Every path that rules the presentation out comes through here, which hides it through the
     * repository.
     */
    private fun dismissPresentation() {
        presentationRepository.dismissShortViewPresentation()
    }
}
