/*
 * Wraps one media3 player model for a single short-video view. It ties play, pause and release to
 * a delegate lifecycle, skips repeated prepare calls for the same source, and turns player state
 * changes into loading, controller and play-state callbacks on the listener. When a long list of
 * checks passes, the player is wired to render into an OpenGL texture through holderCallback, and
 * each decoded frame is drawn to the on-screen SurfaceView and to the presentation window surface.
 * Call delegateInitExoPlayer first, because later steps read the listener. Then call
 * delegateCreatePlayer and delegateExoPrepare; the lifecycle events drive play and pause, and
 * destroy ends in delegateExoPlayerRelease.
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
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import java.lang.ref.WeakReference
import org.koin.java.KoinJavaComponent

/**
 * 抽离播放逻辑
 * 单独对一个播放器操作
 * 配合ShortVideoControlView使用
 */
class DelegateExoPlayer2Impl : IDelegateExoPlayer {
    /**
     * With SHOW_PLAY_EVENT_LOG false, logEvent writes nothing unless a caller passes isForce as
     * true.
     */
    companion object {
        private const val TAG = "[Delegate]ExoPlayer2"
        private const val SHOW_PLAY_EVENT_LOG = false
    }

    /**
     * The context is held weakly so this delegate does not keep it alive; it is set in
     * delegateCreatePlayer and cleared on destroy.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * 当前播放的地址或id
     */
    private var targetUrl: String = ""

    /**
     * 标记是否播放到结尾
     */
    private var isPlayVideoEnd: Boolean = false

    /**
     * Both repositories are injected lazily through Koin on first access; presentationRepository
     * is first touched when the listener setter runs.
     */
    private val presentationRepository: PresentationRepository by KoinJavaComponent.inject(PresentationRepository::class.java)
    private val exoConfigRepository: ExoConfigRepository by KoinJavaComponent.inject(ExoConfigRepository::class.java)

    /**
     * Held weakly; delegateExoPlayerRelease reads it to unhook holderCallback and detach the
     * player from the view.
     */
    private var playViewRef: WeakReference<PlayerView>? = null

    /**
     * Set by delegateCreatePlayer and nulled by delegateExoPlayerRelease; every use is null-safe,
     * so play, pause and prepare do nothing before creation or after release.
     */
    var exoModel: AbstractExoModel? = null
        private set

    /**
     * 对外事件回调 与[delegateInitExoPlayer]绑定
     */
    var listener: IDelegateExoPlayerListener? = null
        get() = field
        set(value) {
            // The value is handed to bineOperator before it is stored, so a non-null listener must
            // also implement PresentationRepository.PresentationOperator or the cast throws;
            // setting null, as release does, passes null through.
            presentationRepository.bineOperator(value as PresentationRepository.PresentationOperator?)
            field = value
        }

    /**
     * 生命周期绑定
     */
    override fun delegateInitExoPlayer(
        delegateLifecycle: IDelegateLifecycle,
        listener: IDelegateExoPlayerListener
    ) {
        // The listener must be set before delegateCreatePlayer, because
        // delegateCreateWindowSurface reads the video type and login state from it.
        this.listener = listener
        // Show and resume map to delegatePlay, hide and pause map to delegatePause, and destroy
        // drops the context and releases everything; each call to this method registers another
        // lifecycle listener.
        delegateLifecycle.addDelegateLifecycleListener(
            object : IDelegateLifecycleListener {
                override fun onDelegateFragmentShow() {
                    super.onDelegateFragmentShow()
                    delegatePlay()
                }

                override fun onDelegateFragmentHide() {
                    super.onDelegateFragmentHide()
                    delegatePause()
                }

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
                    // The context reference is cleared before the release so nothing is left
                    // pointing at it after destroy.
                    contextRef?.clear()
                    contextRef = null
                    delegateExoPlayerRelease()
                }
            },
        )
    }

    override fun delegateCreatePlayer(
        context: Context,
        playerView: PlayerView,
        exoType: ExoType
    ) {
        // Both references are weak, so release only works on the view if it is still alive at that
        // point.
        contextRef = WeakReference(context)
        playViewRef = WeakReference(playerView)

        // Only ExoType.H264 yields true; every other type asks the repository for the non-H264
        // player.
        val isH264 = exoType == ExoType.H264
        val exoModel = exoConfigRepository.createPlayer(context, isH264)
        this.exoModel = exoModel
        // A failure in view binding or surface setup is swallowed here, and the player still gets
        // its listener and playWhenReady below, so it can play without the presentation path.
        runCatching {
            exoModel.bindPlayView(playerView)
            playerView.setControllerVisibilityListener(
                PlayerView.ControllerVisibilityListener { visibility ->
                    listener?.mediaControllerView?.visibility = visibility
                },
            )
            // The controller's visibility is mirrored onto the listener's mediaControllerView
            // above; this call then decides whether frames go through the GL path.
            delegateCreateWindowSurface(playerView)
        }
        // playWhenReady false means nothing starts on prepare alone; playback begins from
        // delegatePlay or from the STATE_READY branch of playListener.
        exoModel.addListener(playListener)
        exoModel.setPlayWhenReady(false)
        this.exoModel = exoModel
    }

    override fun delegateCreateWindowSurface(playView: PlayerView) {
        // Each check below that fails dismisses the presentation and returns, except the
        // already-bound check, which returns without dismissing. For example, a FOLLOW video with
        // isLogin() false is dismissed, and a null listener falls back to VideoType.NONE.
        val videoType = listener?.getVideoType() ?: VideoType.NONE
        // This guard stops a second holderCallback from being added for the same model when the
        // method is called again.
        if (exoModel?.isBindPresentation == true) return
        if (videoType == VideoType.NONE) {
            dismissPresentation()
            return
        }
        if (videoType.isShowPresentation.not()) {
            dismissPresentation()
            return
        }

        // Comparing with false lets a null listener pass this check; the earlier NONE check
        // already stops that case.
        if (listener?.isLogin() == false && videoType == VideoType.FOLLOW) {
            dismissPresentation()
            return
        }

        if (!presentationRepository.showShortVideoPresentation()) {
            // 未允许显示投屏
            dismissPresentation()
            return
        }
        if (playView.videoSurfaceView !is SurfaceView) {
            // 非Surface不进行投屏
            dismissPresentation()
            return
        }
        // The flag is set before the callback is added, so later calls return at the guard above.
        exoModel?.isBindPresentation = true
        // While the holder may not play, the presentation shows its logo; onDrawFrame hides it
        // again once frames are drawn for a playable holder.
        if (listener?.isHolderCanPlay() == false) {
            presentationRepository.getVideoPresentation()?.showLogo(true)
        }
        val surfaceView = (playView.videoSurfaceView as SurfaceView)
        // From now on, surfaceCreated routes the player's output into a GL texture instead of
        // rendering directly into the SurfaceView.
        surfaceView.holder.addCallback(holderCallback)
    }

    /**
     * The dedupe key is vodId when it is non-empty and url otherwise. For example, ("a", null)
     * twice prepares once, ("a", "v1") followed by ("b", "v1") prepares once, and ("", null) never
     * prepares.
     */
    override fun delegateExoPrepare(url: String, vodId: String?) {
        if (url.isEmpty() && vodId.isNullOrEmpty()) {
            // 播放地址为空
            return
        }
        if (vodId.isNullOrEmpty() && targetUrl == url) {
            // 地址相同
            return
        }
        if (!vodId.isNullOrEmpty() && vodId == targetUrl) {
            // id相同
            return
        }
        // The url is always what gets prepared, even when the key stored here is the vodId;
        // release resets the key to empty so the same source can be prepared again.
        targetUrl = if (vodId.isNullOrEmpty()) url else vodId
        exoModel?.prepare(url, false)
    }

    override fun delegatePlay() {
        exoModel?.play()
    }

    override fun delegatePause() {
        exoModel?.pause()
    }

    /**
     * Registered on the model in delegateCreatePlayer and removed in delegateExoPlayerRelease.
     */
    private val playListener = object : Player.Listener {
        // Errors are only logged with the listener's url, title and error code; nothing here
        // retries or changes state.
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            val url = listener?.videoData?.videoUrl
            Log.d(
                TAG,
                "onPlayerError: url = $url",
            )
            val title = listener?.videoData?.title
            Log.e(
                TAG,
                "onPlayerError: title = $title code = ${error.errorCode} ${error.errorCodeName}",
                error,
            )
        }

        // Each event in the batch is logged by name. The playback-state event is left empty here
        // because onPlaybackStateChanged logs it with the concrete state.
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)

            if (events.size() == 0) return
            for (index in 0 until events.size()) {
                when (events.get(index)) {
                    Player.EVENT_TIMELINE_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_TIMELINE_CHANGED",
                    )

                    Player.EVENT_MEDIA_ITEM_TRANSITION -> logEvent(
                        events.get(index),
                        "EVENT_MEDIA_ITEM_TRANSITION",
                    )

                    Player.EVENT_TRACKS_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_TRACKS_CHANGED",
                    )

                    Player.EVENT_IS_LOADING_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_IS_LOADING_CHANGED",
                    )

                    // Intentionally empty: onPlaybackStateChanged below logs this event together
                    // with the state name.
                    Player.EVENT_PLAYBACK_STATE_CHANGED -> {
                    }

                    // This entry also logs the current playWhenReady and the video title.
                    Player.EVENT_PLAY_WHEN_READY_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_PLAY_WHEN_READY_CHANGED player.playWhenReady = ${player.playWhenReady} ${
                            listener?.videoData?.title
                        } Prepare",
                    )

                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED",
                    )

                    Player.EVENT_IS_PLAYING_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_IS_PLAYING_CHANGED",
                    )

                    Player.EVENT_REPEAT_MODE_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_REPEAT_MODE_CHANGED",
                    )

                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_SHUFFLE_MODE_ENABLED_CHANGED",
                    )

                    Player.EVENT_PLAYER_ERROR -> logEvent(events.get(index), "EVENT_PLAYER_ERROR")
                    Player.EVENT_POSITION_DISCONTINUITY -> logEvent(
                        events.get(index),
                        "EVENT_POSITION_DISCONTINUITY",
                    )

                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_PLAYBACK_PARAMETERS_CHANGED",
                    )

                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_AVAILABLE_COMMANDS_CHANGED",
                    )

                    Player.EVENT_MEDIA_METADATA_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_MEDIA_METADATA_CHANGED",
                    )

                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_PLAYLIST_METADATA_CHANGED",
                    )

                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_SEEK_BACK_INCREMENT_CHANGED",
                    )

                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_SEEK_FORWARD_INCREMENT_CHANGED",
                    )

                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED",
                    )

                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_TRACK_SELECTION_PARAMETERS_CHANGED",
                    )

                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_AUDIO_ATTRIBUTES_CHANGED",
                    )

                    Player.EVENT_AUDIO_SESSION_ID -> logEvent(
                        events.get(index),
                        "EVENT_AUDIO_SESSION_ID",
                    )

                    Player.EVENT_VOLUME_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_VOLUME_CHANGED",
                    )

                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_SKIP_SILENCE_ENABLED_CHANGED",
                    )

                    Player.EVENT_SURFACE_SIZE_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_SURFACE_SIZE_CHANGED",
                    )

                    Player.EVENT_VIDEO_SIZE_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_VIDEO_SIZE_CHANGED",
                    )

                    Player.EVENT_RENDERED_FIRST_FRAME -> logEvent(
                        events.get(index),
                        "EVENT_RENDERED_FIRST_FRAME",
                    )

                    Player.EVENT_CUES -> logEvent(
                        events.get(index),
                        "EVENT_CUES",
                    )

                    Player.EVENT_METADATA -> logEvent(
                        events.get(index),
                        "EVENT_METADATA",
                    )

                    Player.EVENT_DEVICE_INFO_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_DEVICE_INFO_CHANGED",
                    )

                    Player.EVENT_DEVICE_VOLUME_CHANGED -> logEvent(
                        events.get(index),
                        "EVENT_DEVICE_VOLUME_CHANGED",
                    )

                    else -> logEvent(events.get(index), "event = ${events.get(index)}")
                }
            }
        }

        // There are three outcomes. Stopped: notify false, stop the controller timer, and show
        // loading only while buffering. Started while the holder may not play: pause at once,
        // which reports isPlaying false again. Started and allowed: notify true and update the
        // controller and presentation.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)

            val controllerView = listener?.mediaControllerView
            // Without a controller view, nothing else runs, including the play-state callback to
            // the listener.
            if (controllerView == null) {
                Log.e(
                    TAG,
                    "onIsPlayingChanged: 控制器为空 title = ${
                        listener?.videoData?.title
                    }",
                )
                return
            }
            // runCatching is inline, so each return inside it leaves onIsPlayingChanged itself;
            // onFailure only runs when a step throws.
            runCatching {
                if (!isPlaying) {
                    // 暂停播放
                    listener?.onMediaPlayStateChange(false)
                    controllerView.releaseScheduleHandler()
                    val isBuffering = exoModel?.getPlayer()?.playbackState == Player.STATE_BUFFERING
                    showLoadingUI(isBuffering)
                    return
                }
                // This catches a player that starts while its page is hidden or not current, so
                // only the holder the listener allows keeps playing.
                if (listener?.isHolderCanPlay() == false) {
                    listener?.onMediaPlayStateChange(false)
                    exoModel?.pause()
                    controllerView.releaseScheduleHandler()
                    val isBuffering = exoModel?.getPlayer()?.playbackState == Player.STATE_BUFFERING
                    showLoadingUI(isBuffering)
                    return
                }

                // 开始播放
                // 通知外部开始播放
                listener?.onMediaPlayStateChange(true)
                // The play/pause button is hidden while playing, and initScheduleHandler starts
                // the timer that hides the controller.
                controllerView.bind.playOrPause.visibility = View.GONE

                // 控制条消失计时
                controllerView.initScheduleHandler()
                showLoadingUI(false)
                displayPresentation()
            }.onFailure {
                controllerView.releaseScheduleHandler()
            }
        }

        // Each state is logged through logEvent; buffering, ready and ended also drive the loading
        // UI, auto-start and moving to the next video.
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    // 空闲状态
                    logEvent(
                        Player.EVENT_PLAYBACK_STATE_CHANGED,
                        "EVENT_PLAYBACK_STATE_CHANGED state = STATE_IDLE",
                    )
                }

                Player.STATE_BUFFERING -> {
                    // 正在缓冲
                    if (isPlayVideoEnd) {
                        // STATE_ENDED sets this flag, so the first buffering state after the end
                        // only clears it and returns, without a timer release or loading UI.
                        isPlayVideoEnd = false
                        return
                    }
                    runCatching {
                        listener?.mediaControllerView?.releaseScheduleHandler()
                    }
                    logEvent(
                        Player.EVENT_PLAYBACK_STATE_CHANGED,
                        "EVENT_PLAYBACK_STATE_CHANGED state = STATE_BUFFERING",
                    )
                    // Buffering while still playing does not show the loading indicator.
                    if (exoModel?.isPlaying == true) {
                        return
                    }
                    showLoadingUI(true)
                }

                // Because playWhenReady is false, this branch starts playback once the media is
                // ready, but only for a holder the listener allows; a hidden holder stays prepared
                // and paused.
                Player.STATE_READY -> {
                    // 准备完成 切换播放
                    showLoadingUI(false)
                    val isHolderCanPlay = listener?.isHolderCanPlay() ?: false
                    // A null listener counts as not playable here.
                    if (!isHolderCanPlay) return // 隐藏就准备就绪了 不管他
                    logEvent(
                        Player.EVENT_PLAYBACK_STATE_CHANGED,
                        "EVENT_PLAYBACK_STATE_CHANGED state = STATE_READY page state = $isHolderCanPlay",
                    )

                    if (exoModel?.isPlaying == true) return // 已经在播放了 忽略
                    val holderIndex = listener?.holderPosition
                    val title = listener?.videoData?.title
                    Log.e(TAG, "STATE_READY prepare 开始播放 position = $holderIndex title $title")
                    exoModel?.play()
                }

                // The flag suppresses the buffering that may follow setSeekto; the next video is
                // requested only when the app-wide auto-play setting is on.
                Player.STATE_ENDED -> {
                    isPlayVideoEnd = true
                    exoModel?.setSeekto()

                    if (FosServiceFactory.instance.store.app.isAutoPlayVideo) {
                        // 自动播放开启才切换下一个
                        listener?.playNextVideo()
                    }
                    logEvent(
                        Player.EVENT_PLAYBACK_STATE_CHANGED,
                        "EVENT_PLAYBACK_STATE_CHANGED state = STATE_ENDED",
                    )
                }
            }
        }

        // The presentation's loading state is updated only for a playable holder, while the
        // controller view, when present, is always updated.
        private fun showLoadingUI(isBuffering: Boolean) {
            val isHolderCanPlay = listener?.isHolderCanPlay() ?: false
            if (isHolderCanPlay) {
                presentationRepository.isLoading(isBuffering)
            }
            val controllerView = listener?.mediaControllerView
            if (controllerView == null) {
                Log.e(
                    TAG,
                    "showLoadingUI: 控制器为空 title = ${
                        listener?.videoData?.title
                    }",
                )
            }
            controllerView?.isLoading(isBuffering)
        }
    }

    override fun delegateGetPlayer(): AbstractExoModel? {
        return exoModel
    }

    /**
     * The steps run in this order. Stop the controller timer. Free the view's surface and unhook
     * holderCallback, then detach the player from the view. Free the GL objects. Null the
     * listener, which passes null to bineOperator. Reset targetUrl. Release the model and drop it.
     * Afterwards, delegateCreatePlayer and a new listener are needed before playing again.
     */
    override fun delegateExoPlayerRelease() {
        listener?.mediaControllerView?.releaseScheduleHandler(true)

        // The view work is wrapped so a failure is logged and the rest of the release still runs.
        playViewRef?.get()?.let {
            runCatching {
                val videoSurfaceView = it.videoSurfaceView
                if (videoSurfaceView is SurfaceView) {
                    val surface = videoSurfaceView.holder.surface
                    surface?.release()
                    videoSurfaceView.holder.removeCallback(holderCallback)
                }
                it.player = null
            }.onFailure {
                Log.e(TAG, "releasePlayer: ", it)
            }
        }
        runCatching {
            holderCallback.release()
        }
        // This goes through the setter, so bineOperator receives null.
        listener = null
        targetUrl = ""
        playViewRef?.clear()
        playViewRef = null
        // releasePlayer is called before the listener is removed, so state callbacks raised during
        // the release can still reach playListener; they find the listener already null.
        exoModel?.releasePlayer()
        exoModel?.removeListener(playListener)
        exoModel = null
    }

    /**
     * Repeats the presentation checks when playback starts, but reads playView from the listener
     * rather than playViewRef. Each failing check dismisses the presentation, and passing all of
     * them leaves it as it is.
     */
    private fun displayPresentation() {
        val videoType = listener?.getVideoType() ?: VideoType.NONE
        if (videoType.isShowPresentation.not()) {
            dismissPresentation()
            return
        }
        val isLogin = listener?.isLogin() ?: false
        if (!isLogin && videoType == VideoType.FOLLOW) {
            dismissPresentation()
            return
        }
        // The returns inside this inline runCatching leave displayPresentation directly.
        runCatching {
            val playView = listener?.playView
            if (playView == null) {
                dismissPresentation()
                return
            }
            if (playView.videoSurfaceView !is SurfaceView) {
                // 非Surface不进行投屏
                dismissPresentation()
                return
            }

            if (!presentationRepository.showShortVideoPresentation()) {
                // 未允许显示投屏
                dismissPresentation()
                return
            }
        }
    }

    /**
     * 移除投屏显示
     */
    private fun dismissPresentation() {
        presentationRepository.dismissShortViewPresentation()
    }

    /**
     * Renders the player's output through OpenGL: decoded frames land in an external texture, and
     * each new frame is drawn to the view's surface and, when allowed, to the presentation's
     * window surface. Both surfaces share VideoPresentation.eglCore, so the same texture can be
     * drawn into each.
     */
    private val holderCallback = object : SurfaceHolder.Callback {
        private var windowSurface: WindowSurface? = null
        private var frameRect: FullFrameRect? = null
        // This stays 0x0 until surfaceChanged runs, so a frame drawn before then uses an empty
        // viewport.
        private var size: Size = Size(0, 0)
        // A 4x4 matrix refilled from the SurfaceTexture on every draw.
        private val transformMatrix = FloatArray(16)

        override fun surfaceCreated(holder: SurfaceHolder) {
            // Frees any GL objects left from an earlier surface before new ones are built for this
            // holder.
            release()
            // The window surface must be current before the program and texture are created,
            // because GL objects belong to the current context.
            val windowSurface = WindowSurface(VideoPresentation.eglCore, holder.surface, false)
            windowSurface.makeCurrent()
            val frameRect = FullFrameRect(Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT))
            val texId = frameRect.createTextureObject()
            // Every frame that becomes available on the SurfaceTexture triggers onDrawFrame.
            frameRect.initSurfaceTexture(texId) {
                onDrawFrame()
            }
            // The player now decodes into frameRect's surface rather than the SurfaceView.
            exoModel?.setVideoSurface(frameRect.videoSurface)

            this.windowSurface = windowSurface
            this.frameRect = frameRect
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            size = Size(width, height)
        }

        // Left empty: the GL objects stay until the next surfaceCreated or until
        // delegateExoPlayerRelease calls release.
        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }

        /**
         * 绘制当前view及投屏
         */
        fun onDrawFrame() {
            // Without a window surface nothing is drawn; this covers frames arriving before
            // surfaceCreated or after release.
            val windowSurface = this.windowSurface ?: return
            // 绘制当前view
            drawFrame(windowSurface, size.width, size.height)
            // 如果是可播放状态 绘制投屏
            val isHolderCanPlay = listener?.isHolderCanPlay() ?: false
            // A null listener counts as not playable, so only the local view is drawn.
            if (isHolderCanPlay.not()) return
            // 绘制投屏
            val presentationSurface = getPresentationWindowSurface() ?: return
            // 重置显示logo 此时为播放状态
            presentationRepository.getVideoPresentation()?.showLogo(false)
            // Reaching this point means frames are flowing for a playable holder, which is why the
            // logo shown in delegateCreateWindowSurface is turned off just before this draw.
            drawFrame(presentationSurface, presentationSurface.size.width, presentationSurface.size.height)
        }

        // Each draw makes the target current, sets the viewport to its size, latches the newest
        // frame with updateTexImage, applies its transform, draws and swaps. Errors are logged and
        // do not propagate to the frame callback.
        private fun drawFrame(windowSurface: WindowSurface, viewWidth: Int, viewHeight: Int) {
            val rect = frameRect ?: return
            val result = runCatching {
                val surfaceTexture = rect.surfaceTexture
                windowSurface.makeCurrent()
                GLES20.glViewport(0, 0, viewWidth, viewHeight)
                surfaceTexture.updateTexImage()
                surfaceTexture.getTransformMatrix(transformMatrix)
                rect.drawFrame(transformMatrix)
                windowSurface.swapBuffers()
            }
            result.onFailure {
                Log.e(TAG, "drawFrame: error .", it)
            }
        }

        /**
         * 获取投屏Surface
         */
        fun getPresentationWindowSurface(): WindowSurface? {
            // Returns null when the holder may not play, when the repository does not allow the
            // presentation, or when no presentation exists; only the first and last cases are
            // logged.
            val isCurrent = listener?.isHolderCanPlay() ?: false
            if (!isCurrent) {
                // 当前不显示
                Log.e(TAG, "getPresentationSurface: 画面未显示")
                return null
            }
            if (presentationRepository.showShortVideoPresentation().not()) return null
            val presentation = presentationRepository.getVideoPresentation()
            if (presentation == null) {
                Log.e(TAG, "getPresentationSurface: 投屏显示异常 空数据")
                return null
            }
            return presentation.windowSurface
        }

        /**
         * 释放FrameRect & Surface
         */
        fun release() {
            // Each release has its own runCatching so a failure in one still lets the other run,
            // and both fields are nulled either way.
            runCatching {
                windowSurface?.release()
            }
            runCatching {
                frameRect?.release(false)
            }
            windowSurface = null
            frameRect = null
        }
    }

    /**
     * Writes a debug line only when the static flag or isForce is set; the message gets "prepare"
     * appended when it is forced.
     */
    private fun logEvent(event: Int, eventNmae: String, isForce: Boolean = false) {
        if (SHOW_PLAY_EVENT_LOG || isForce) {
            Log.d(TAG, "onEvents: eventValue = $event $eventNmae ${if (isForce) "prepare" else ""}")
        }
    }
}
