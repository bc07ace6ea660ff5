/*
 * Drives one short-video player model and mirrors its frames onto a secondary presentation screen.
 * createPlayer or prepare first releases any earlier model, then builds a new one through
 * ExoConfigRepository and binds it to the host's PlayerView. When the checks in
 * createWindowSurface pass, holderCallback is hooked onto the view's SurfaceView. That callback
 * routes decoded frames into an external texture and draws each frame to the view's own EGL
 * surface, then, when the item can play and the presentation is shown, to the presentation's
 * surface. playListener starts playback once the player is ready, pauses items whose holder cannot
 * play and keeps the loading and controller UI in step, while the PlayerOperator set by the host
 * supplies views, video type, login and visibility state.
 */
package com.daltavia.future.home.repository

import android.content.Context
import android.opengl.GLES20
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.daltavia.component.presention.VideoPresentation
import com.daltavia.component.presention.gles.FullFrameRect
import com.daltavia.component.presention.gles.Texture2dProgram
import com.daltavia.component.presention.gles.WindowSurface
import com.daltavia.component.repository.future.PresentationRepository
import com.daltavia.future.home.exo.AbstractExoModel
import com.daltavia.future.home.view.ShortVideoControlView
import com.daltavia.kit.component.ComponentService
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType
import org.koin.java.KoinJavaComponent.inject

/**
 * 短视频播放业务
 */
@Deprecated("使用 IDelegateExoPlayer")
class ShortVideoPlayerRepository {
    /**
     * Current player wrapper. It is assigned only after createPlayer or prepare finish their setup
     * and is cleared by releasePlayer, so null means no player is active; holderCallback reads it
     * to attach its texture surface.
     */
    var exoModel: AbstractExoModel? = null
        private set

    /**
     * These are resolved lazily on first use rather than at construction; presentation state is
     * read on every drawn frame and every play-state change.
     */
    private val presentationRepository: PresentationRepository by inject(PresentationRepository::class.java)
    private val exoConfigRepository: ExoConfigRepository by inject(ExoConfigRepository::class.java)
    private val componentService: ComponentService by inject(ComponentService::class.java)

    var operator: PlayerOperator? = null
        set(value) {
            // Hands the operator to the presentation repository before storing it, so both sides
            // read the same host state; setting null forwards null as well.
            presentationRepository.bineOperator(value)
            field = value
        }

    /**
     * 亮屏状态投放的判断与展示
     */
    private val holderCallback = object : SurfaceHolder.Callback {
        // GL objects for one SurfaceView surface. They live from surfaceCreated until release(),
        // and onDrawFrame does nothing while windowSurface is null.
        private var windowSurface: WindowSurface? = null
        private var frameRect: FullFrameRect? = null
        // Stays 0×0 until surfaceChanged reports the real size, so frames that arrive earlier are
        // drawn with an empty viewport.
        private var size: Size = Size(0, 0)
        // A reused 4×4 matrix buffer that the SurfaceTexture fills on each frame to map texture
        // coordinates.
        private val transformMatrix = FloatArray(16)

        override fun surfaceCreated(holder: SurfaceHolder) {
            // Drops GL objects left from an earlier surface, so a re-created holder does not end
            // up holding two EGL surfaces or textures.
            release()

            // create EGL surface
            val windowSurface = WindowSurface(
                VideoPresentation.eglCore,
                holder.surface,
                false
            ).apply { makeCurrent() }

            // create texture
            val frameRect = FullFrameRect(Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT))
            // Each frame the player delivers to this texture triggers onDrawFrame.
            val textureId = frameRect.createTextureObject()
            frameRect.initSurfaceTexture(textureId) {
                onDrawFrame()
            }
            // Player output goes to the texture's surface, not to the SurfaceView directly; the
            // view only shows what drawFrame copies to windowSurface. The fields are stored after
            // this call, so a frame that arrives first is skipped by the null check in
            // onDrawFrame.
            exoModel?.setVideoSurface(frameRect.videoSurface)

            this.windowSurface = windowSurface
            this.frameRect = frameRect
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            size = Size(width, height)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Only logs here. GL objects are freed by release(), which runs on the next
            // surfaceCreated or from releaseVideoSurfaceView.
            Log.e(TAG, "surfaceDestroyed: holder 销毁 title = ${operator?.videoData?.title}")
        }

        // Draws the current frame to the local view surface. It then repeats the draw on the
        // presentation surface when the item can play and the presentation is shown, and hides the
        // presentation logo once real frames flow.
        fun onDrawFrame() {
            val holderSurface = windowSurface ?: return
            drawFrame(holderSurface, size.width, size.height)

            // 画面不可播放时不进行投放绘制
            if (false == (operator?.isHolderCanPlay() ?: false)) {
                return
            }
            // 尝试获取投放面并绘制
            val presentationSurface = getPresentationWindowSurface() ?: return
            val videoPresentation = presentationRepository.getVideoPresentation()
            videoPresentation?.showLogo(false)
            drawFrame(presentationSurface, presentationSurface.size.width, presentationSurface.size.height)
        }

        // Makes the target EGL surface current, latches the newest frame and draws it with the
        // texture transform. Because onDrawFrame calls this twice per frame, the second
        // updateTexImage finds no newer image and keeps the latched one, so both screens show the
        // same frame. Errors are logged so a failing frame does not throw out of the frame
        // callback.
        private fun drawFrame(windowSurface: WindowSurface, viewWidth: Int, viewHeight: Int) {
            val frameRect = frameRect ?: return
            runCatching {
                val st = frameRect.surfaceTexture
                // glViewport applies to whichever surface is current, so makeCurrent must come
                // first.
                windowSurface.makeCurrent()
                GLES20.glViewport(0, 0, viewWidth, viewHeight)

                st.updateTexImage()
                st.getTransformMatrix(transformMatrix)

                // Draw the video frame.
                frameRect.drawFrame(transformMatrix)

                windowSurface.swapBuffers()
            }.onFailure {
                Log.e(TAG, "drawFrame: error .", it)
            }
        }

        // Returns the presentation's surface only when three checks pass: the local item can play,
        // the repository reports the short-video presentation as shown, and a VideoPresentation
        // exists. Otherwise it logs the reason and returns null.
        fun getPresentationWindowSurface(): WindowSurface? {
            // 1. 获得播放器界面展示的状态
            if (false == operator?.isHolderCanPlay() ?: false) {
                Log.e(TAG, "getPresentationSurface: 画面未显示")
                return null
            }
            // 2. 获得投放展示的状态
            if (false == presentationRepository.showShortVideoPresentation()) {
                Log.e(TAG, "getPresentationSurface: 投屏未显示")
                return null
            }
            val videoPresentation = presentationRepository.getVideoPresentation()
            if (null == videoPresentation) {
                Log.e(TAG, "getPresentationSurface: 投屏显示异常 空数据")
                return null
            }
            return videoPresentation.getWindowSurface()
        }

        // Each release is wrapped separately, so a failure in the first still lets the second run;
        // the fields are nulled either way, which stops further draws.
        fun release() {
            runCatching { windowSurface?.release() }
            runCatching { frameRect?.release(false) }

            windowSurface = null
            frameRect = null
        }
    }

    /**
     * Builds a fresh model for a PlayerView after releasing the old surface hooks and player, so
     * only one model and one callback registration exist. View binding sits inside runCatching, so
     * a binding failure still leaves the listener, repeat-all mode and paused start in place.
     * Playback starts later, from playListener, once the player is ready and the item can play.
     */
    fun createPlayer(context: Context, playerView: PlayerView, isH264: Boolean) {
        releaseVideoSurfaceView()
        releasePlayer()
        exoConfigRepository.createPlayer(context, isH264).apply {
            runCatching {
                bindPlayView(playerView)
                // 同步控制器的显示状态
                playerView.setControllerVisibilityListener(
                    PlayerView.ControllerVisibilityListener { visibility ->
                        operator?.mediaControllerView?.visibility = visibility
                    }
                )
                createWindowSurface(playerView)
            }
            addListener(playListener)
            setPlayerModel(Player.REPEAT_MODE_ALL)
            setPlayWhenReady(false)
            exoModel = this
        }
    }

    /**
     * 创建投放的 Surface
     */
    fun createWindowSurface(playView: PlayerView) {
        // Attaches holderCallback only when every condition holds: the model is not already bound,
        // the video type is not NONE and supports presentation, a logged-out user is not on
        // FOLLOW, the short-video presentation is shown, and the view renders through a
        // SurfaceView. When any condition fails, the presentation is dismissed instead. With no
        // operator the type counts as NONE.
        val videoType = operator?.getVideoType() ?: VideoType.NONE
        // 回复流程中对应投放的绑定逻辑
        if (exoModel?.isBindPresentation == true) {
            return
        }
        // 判断展示类型,根据类型进行展示的选择的不同
        if (videoType == VideoType.NONE) {
            dismissPresentation()
            return
        }
        if (false == videoType.isShowPresentation) {
            dismissPresentation()
            return
        }
        // Only an explicit false blocks FOLLOW; with no operator this check passes.
        if (operator?.isLogin() == false) {
            if (videoType == VideoType.FOLLOW) {
                dismissPresentation()
                return
            }
        }
        val showShortVideoPresentation = presentationRepository.showShortVideoPresentation()
        if (false == showShortVideoPresentation) {
            dismissPresentation()
            return
        }
        // Only a SurfaceView exposes the SurfaceHolder that holderCallback needs.
        if (playView.videoSurfaceView !is SurfaceView) {
            // PlayerView 的 SurfaceView 是 SurfaceView 时，才可以进行当前投屏的展示
            dismissPresentation()
            return
        }
        // Set before registering, so later calls for this model return early at the first check.
        exoModel?.isBindPresentation = true
        Log.i(TAG, "createWindowSurface: title = ${operator?.videoData?.title} is can play = ${operator?.isHolderCanPlay()}")
        // 检测当前的位置，确定新建的 Surface 是否展示
        val canPlay = operator?.isHolderCanPlay()
        // Compared with false, so a null result leaves the logo untouched. When the item cannot
        // play, the presentation shows its logo until onDrawFrame hides it.
        if (false == canPlay) {
            presentationRepository.getVideoPresentation()?.showLogo(true)
        }
        (playView.videoSurfaceView as SurfaceView).apply {
            holder.addCallback(holderCallback)
        }
    }

    private fun releaseVideoSurfaceView() {
        // Wrapped so that an exception from the operator's getter is treated like a missing view.
        val playView = runCatching { operator?.playView }.getOrNull()
        if (null == playView) {
            Log.e(TAG, "releaseVideoSurfaceView: play view is null.")
            return
        }
        runCatching {
            if (playView.videoSurfaceView is SurfaceView) {
                (playView.videoSurfaceView as SurfaceView).apply {
                    // Unhooks the SurfaceView before the player is detached, then frees the GL
                    // objects created in surfaceCreated. Any step that throws is logged and skips
                    // the steps after it.
                    holder.surface?.release()
                    holder.removeCallback(holderCallback)
                }
            }
            playView.player = null
            // 释放绘制资源
            holderCallback.release()
        }.onFailure {
            Log.e(TAG, "releasePlayer: ", it)
        }
    }

    fun releasePlayer() {
        // Stops the controller's scheduled task first, then the surface hooks, then the model. The
        // listener is removed after the model is released, and exoModel is cleared so later calls
        // see no player.
        operator?.mediaControllerView?.releaseScheduleHandler(true)
        releaseVideoSurfaceView()

        // Clears the key that prepare compares against.
        targetUrl = ""
        exoModel?.releasePlayer()
        exoModel?.removeListener(playListener)
        exoModel = null
    }

    /**
     * Key of the last loaded media: the vodId when one is given, otherwise the url.
     */
    private var targetUrl = ""
    /**
     * Loads a url into a brand-new model unless it repeats the last key. Example: prepare("a",
     * null) stores "a", and calling it again returns early. prepare("b", "v1") stores "v1", and a
     * later prepare("c", "v1") also returns, because the vodId matches even though the url
     * differs. Binding runs only when the operator has a play view.
     */
    fun prepare(url: String, vodId: String?) {
        // 避免重复加载多次加载 url 或相同的 vodId
        if (vodId.isNullOrEmpty() && targetUrl == url) {
            return
        }
        if (null != vodId && vodId == targetUrl) {
            return
        }
        releasePlayer()
        if (vodId.isNullOrEmpty()) {
            targetUrl = url
        } else {
            targetUrl = vodId
        }
        // Uses the injected componentService as the Context for the new player.
        exoConfigRepository.createPlayer(componentService as Context, url).apply {
            runCatching {
                operator?.playView?.let { playView ->
                    Log.e(TAG, "prepare: ${playView.videoSurfaceView}")
                    bindPlayView(playView)
                    // 同步控制器的显示状态
                    playView.setControllerVisibilityListener(
                        PlayerView.ControllerVisibilityListener { visibility ->
                            operator?.mediaControllerView?.visibility = visibility
                        }
                    )
                    createWindowSurface(playView)
                }
            }
            addListener(playListener)
            setPlayerModel(Player.REPEAT_MODE_ALL)
            setPlayWhenReady(false)
            exoModel = this
            // Loads the media now. Playback waits for STATE_READY in playListener, because
            // playWhenReady was set to false above.
            prepare(url, false)
        }
    }

    /**
     * Applies the same repeat check as prepare but reuses the current model instead of building a
     * new one, so surface bindings and listeners stay as they are. If exoModel is null, only the
     * key is updated and nothing loads.
     */
    fun prepare2(url: String, vodId: String?) {
        // 避免重复加载多次加载 url 或相同的 vodId
        if (vodId.isNullOrEmpty() && targetUrl == url) {
            return
        }
        if (null != vodId && vodId == targetUrl) {
            return
        }
        if (vodId.isNullOrEmpty()) {
            targetUrl = url
        } else {
            targetUrl = vodId
        }
        exoModel?.prepare(url, false)
    }

    /**
     * Never shows the presentation. It dismisses it when the type, login, view or repository state
     * no longer allow it, and returns early when the SurfaceView path and a shown presentation
     * agree. A missing operator is treated as type NONE and logged out.
     */
    private fun displayPresentation() {
        val videoType = operator?.getVideoType() ?: VideoType.NONE
        if (false == videoType.isShowPresentation) {
            dismissPresentation()
            return
        }
        val isLogin = operator?.isLogin() ?: false
        if (false == isLogin) {
            if (videoType == VideoType.FOLLOW) {
                dismissPresentation()
                return
            }
        }
        runCatching {
            val playView = operator?.playView
            if (playView == null) {
                dismissPresentation()
            } else if (playView.videoSurfaceView is SurfaceView) {
                val display = presentationRepository.showShortVideoPresentation()
                if (display) {
                    // runCatching is inline, so this return leaves displayPresentation itself, not
                    // just the lambda.
                    return  // 展示投屏即无需关闭投屏
                }
                dismissPresentation()
            } else {
                dismissPresentation()
            }
        }
    }

    private fun dismissPresentation() {
        presentationRepository.dismissShortViewPresentation()
    }

    /**
     * 播放的监听
     */
    private val playListener = object : Player.Listener {
        // Routes every event in the batch to logEvent with its name. Playback-state changes are
        // skipped here because onPlaybackStateChanged logs them together with the state.
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            if (events.size() == 0) {
                return
            }
            for (i in 0 until events.size()) {
                when (events[i]) {
                    Player.EVENT_TIMELINE_CHANGED -> logEvent(events[i],"EVENT_TIMELINE_CHANGED")
                    Player.EVENT_MEDIA_ITEM_TRANSITION -> logEvent(events[i],"EVENT_MEDIA_ITEM_TRANSITION")
                    Player.EVENT_TRACKS_CHANGED -> logEvent(events[i],"EVENT_TRACKS_CHANGED")
                    Player.EVENT_IS_LOADING_CHANGED -> logEvent(events[i],"EVENT_IS_LOADING_CHANGED")
                    Player.EVENT_PLAY_WHEN_READY_CHANGED -> {
                        logEvent(events[i],"EVENT_PLAY_WHEN_READY_CHANGED player.playWhenReady = ${player.playWhenReady} ${operator?.videoData?.title} Prepare")
                    }
                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> logEvent(events[i],"EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED")
                    Player.EVENT_IS_PLAYING_CHANGED -> logEvent(events[i],"EVENT_IS_PLAYING_CHANGED")
                    Player.EVENT_REPEAT_MODE_CHANGED -> logEvent(events[i],"EVENT_REPEAT_MODE_CHANGED")
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> logEvent(events[i],"EVENT_SHUFFLE_MODE_ENABLED_CHANGED")
                    Player.EVENT_PLAYER_ERROR -> logEvent(events[i],"EVENT_PLAYER_ERROR")
                    Player.EVENT_POSITION_DISCONTINUITY -> logEvent(events[i],"EVENT_POSITION_DISCONTINUITY")
                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> logEvent(events[i],"EVENT_PLAYBACK_PARAMETERS_CHANGED")
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> logEvent(events[i],"EVENT_AVAILABLE_COMMANDS_CHANGED")
                    Player.EVENT_MEDIA_METADATA_CHANGED -> logEvent(events[i],"EVENT_MEDIA_METADATA_CHANGED")
                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> logEvent(events[i],"EVENT_PLAYLIST_METADATA_CHANGED")
                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> logEvent(events[i],"EVENT_SEEK_BACK_INCREMENT_CHANGED")
                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> logEvent(events[i],"EVENT_SEEK_FORWARD_INCREMENT_CHANGED")
                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> logEvent(events[i],"EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED")
                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> logEvent(events[i],"EVENT_TRACK_SELECTION_PARAMETERS_CHANGED")
                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> logEvent(events[i],"EVENT_AUDIO_ATTRIBUTES_CHANGED")
                    Player.EVENT_AUDIO_SESSION_ID -> logEvent(events[i],"EVENT_AUDIO_SESSION_ID")
                    Player.EVENT_VOLUME_CHANGED -> logEvent(events[i],"EVENT_VOLUME_CHANGED")
                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> logEvent(events[i],"EVENT_SKIP_SILENCE_ENABLED_CHANGED")
                    Player.EVENT_SURFACE_SIZE_CHANGED -> logEvent(events[i],"EVENT_SURFACE_SIZE_CHANGED")
                    Player.EVENT_VIDEO_SIZE_CHANGED -> logEvent(events[i],"EVENT_VIDEO_SIZE_CHANGED")
                    Player.EVENT_RENDERED_FIRST_FRAME -> logEvent(events[i],"EVENT_RENDERED_FIRST_FRAME")
                    Player.EVENT_CUES -> logEvent(events[i],"EVENT_CUES")
                    Player.EVENT_METADATA -> logEvent(events[i],"EVENT_METADATA")
                    Player.EVENT_DEVICE_INFO_CHANGED -> logEvent(events[i],"EVENT_DEVICE_INFO_CHANGED")
                    Player.EVENT_DEVICE_VOLUME_CHANGED -> logEvent(events[i],"EVENT_DEVICE_VOLUME_CHANGED")
                    Player.EVENT_PLAYBACK_STATE_CHANGED -> {}
                     else -> {
                        logEvent(events[i],"event = ${events[i]}")
                    }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Log.d(TAG, "onPlayerError: url = ${operator?.videoData?.videoUrl}")
            Log.e(TAG, "onPlayerError: title = ${operator?.videoData?.title} code = ${error.errorCode} ${error.errorCodeName}", error)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when(playbackState) {
                Player.STATE_IDLE -> logEvent(Player.EVENT_PLAYBACK_STATE_CHANGED,"EVENT_PLAYBACK_STATE_CHANGED state = STATE_IDLE")
                // Hides loading, then starts playback only if the item's holder can play and the
                // model is not already playing; items that cannot play stay prepared but paused.
                Player.STATE_READY -> {
                    showLoadingUI(false)
                    val canPlay = operator?.isHolderCanPlay() ?: false
                    if (!canPlay) {
                        return
                    }
                    logEvent(Player.EVENT_PLAYBACK_STATE_CHANGED,"EVENT_PLAYBACK_STATE_CHANGED state = STATE_READY page state = $canPlay")
                    if (exoModel?.isPlaying == true) {
                        return
                    }
                    val position = operator?.holderPosition
                    val title = operator?.videoData?.title
                    Log.e(TAG, " STATE_READY prepare 开始播放 position = $position title $title")
                    exoModel?.play()
                }
                Player.STATE_BUFFERING -> {
                    // Stops the controller's scheduled task while buffering. The loading indicator
                    // appears only if the player is not still reporting that it is playing.
                    runCatching { operator?.mediaControllerView?.releaseScheduleHandler() }
                    logEvent(Player.EVENT_PLAYBACK_STATE_CHANGED,"EVENT_PLAYBACK_STATE_CHANGED state = STATE_BUFFERING")
                    if (exoModel?.isPlaying == true) {
                        return
                    }
                    showLoadingUI(true)
                }
                Player.STATE_ENDED ->
                    logEvent(Player.EVENT_PLAYBACK_STATE_CHANGED,"EVENT_PLAYBACK_STATE_CHANGED state = STATE_ENDED")
            }
        }

        // Keeps the controller and host play state in step with the player. When paused, the
        // controller task stops and loading follows whether the player is buffering. When playing
        // while the holder cannot play, the model is paused, which reports isPlaying false again.
        // Otherwise the play button is hidden, the controller task starts and displayPresentation
        // rechecks the presentation. Any exception stops the controller task.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            val mediaController: ShortVideoControlView? = operator?.mediaControllerView
            if (null == mediaController) {
                Log.e(TAG, "onIsPlayingChanged: 控制器为空 title = ${operator?.videoData?.title}")
                return
            }
            runCatching {
                if (!isPlaying) {
                    /**
                     * 暂停时释放控制器的定时任务
                     */

                    operator?.onMediaPlayStateChange(false)
                    mediaController.releaseScheduleHandler()
                    val isLoading = exoModel?.getPlayer()?.playbackState == Player.STATE_BUFFERING
                    showLoadingUI(isLoading)
                    return
                }
                val canPlay = operator?.isHolderCanPlay()
                if (false == canPlay) {
                    operator?.onMediaPlayStateChange(false)
                    exoModel?.pause()
                    mediaController.releaseScheduleHandler()
                    val isLoading = exoModel?.getPlayer()?.playbackState == Player.STATE_BUFFERING
                    showLoadingUI(isLoading)
                } else {
                    operator?.onMediaPlayStateChange(true)
                    mediaController.bind.playOrPause.visibility = View.GONE
                    mediaController.initScheduleHandler()
                    showLoadingUI(false)
                    displayPresentation()
                }
            }.onFailure {
                mediaController.releaseScheduleHandler()
            }
        }

        // The presentation's loading state changes only while the item can play, so an item that
        // cannot play does not overwrite it. The controller's indicator is updated whenever a
        // controller exists.
        private fun showLoadingUI(isLoading: Boolean) {
            if (operator?.isHolderCanPlay() ?: false) {
                presentationRepository.isLoading(isLoading)
            }
            val mediaControllerView: ShortVideoControlView? = operator?.mediaControllerView
            if (null == mediaControllerView) {
                val title = operator?.videoData?.title
                Log.e(TAG, "showLoadingUI: 控制器为空 title = $title")
            }
            mediaControllerView?.isLoading(isLoading)
        }
    }

    /**
     * Writes a debug line only when log is true, and the default is false.
     */
    private fun logEvent(eventValue: Int, event: String, log: Boolean = false) {
        if (log) {
            Log.d(TAG, "onEvents: eventValue = $eventValue $event prepare")
        }
    }
    /**
     * Contract for the host: it supplies the views, the holder position and the video data, and
     * receives play/pause notifications. isHolderCanPlay, getVideoType and isLogin, which are used
     * above but not declared here, come from the parent operator.
     */
    interface PlayerOperator: PresentationRepository.PresentationOperator {
        val playView: PlayerView?

        val playViewContent: FrameLayout?

        val mediaControllerView: ShortVideoControlView?

        val holderPosition: Int

        val videoData: FutureVideoData?

        fun onMediaPlayStateChange(isPlaying: Boolean)
    }

    companion object {
        private const val SHOW_PLAY_EVENT_LOG = false
        private const val TAG = "ShortVideoRepository"
    }
}
