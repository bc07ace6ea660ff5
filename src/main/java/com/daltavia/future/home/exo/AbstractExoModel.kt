/*
 * Wraps one ExoPlayer and the PlayerView it draws into, while subclasses supply the media source
 * factory, the load control and the source built for each URL. createPlayer releases any earlier
 * player, then builds a new one from those subclass hooks. prepare then turns a URL into a source
 * through createMediaSource. Every other call goes through the nullable player, so it does nothing
 * until createPlayer has run. The view is held only by a weak reference, and releasePlayer drops
 * it together with the presentation flag.
 */
package com.daltavia.future.home.exo

import android.content.Context
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import java.lang.ref.WeakReference

/**
 * 此类为ExoPlayer核心类
 */
@OptIn(UnstableApi::class) abstract class AbstractExoModel {

    /**
     * 播放器
     */
    @Volatile
    private var player: ExoPlayer? = null

    /**
     * 此PlayerView用来展示多屏切换模式
     */
    private var playViewRef: WeakReference<PlayerView>? = null

    /**
     * 用于判断播放模式 true：为多屏展示
     */
    var isBindPresentation = false

    /**
     * 制造 Codec 渲染器的工厂
     */
    open fun getRenderersFactory(context: Context): RenderersFactory? =
        DefaultRenderersFactory(context).setEnableDecoderFallback(true)

    /**
     * 制造 媒体加载器的工厂 用于视频播放内存的缓存策略
     */
    abstract fun createMediaSourceFactory(cache: SimpleCache?): MediaSource.Factory

    /**
     * 缓冲策略
     */
    abstract fun createLoadControl(): LoadControl?

    /**
     * 创建创建一个源
     */
    abstract fun createMediaSource(url: String): MediaSource

    @Synchronized
    fun createPlayer(context: Context, cache: SimpleCache?) {
        // Releasing first replaces the player instead of leaking the old one, but it also drops
        // the view reference, so a view must be bound again after each rebuild.
        releasePlayer()
        val builder = ExoPlayer.Builder(context)
        // Subclasses store this factory, so later createMediaSource calls reuse the same cache
        // setup.
        val mediaSourceFactory = createMediaSourceFactory(cache)
        val renderersFactory = getRenderersFactory(context)
        // A null renderers factory or load control leaves the builder's defaults in place.
        renderersFactory?.apply {
            builder.setRenderersFactory(this)
        }
        val loadControl = createLoadControl()
        loadControl?.apply {
            builder.setLoadControl(this)
        }
        player = builder.setMediaSourceFactory(mediaSourceFactory).build()
    }


    fun bindPlayView(playerView: PlayerView) {
        playViewRef?.clear()
        playViewRef = null
        player?.also {
            // Detaching the surface before handing the player to the new view keeps the old view's
            // surface from staying attached.
            it.setVideoSurface(null)
        }
        playerView.setPlayer(player)
        playViewRef = WeakReference(playerView)
    }


    /**
     * 创建一个展示PlayerView
     */
    fun createPlayView(parent: ViewGroup?): PlayerView? {
        // A null parent returns null and leaves the current view reference as it is.
        parent ?: return null
        // Every child of parent is removed, so any earlier PlayerView there is discarded.
        parent.removeAllViews()
        playViewRef?.clear()
        playViewRef = null
        val playerView = PlayerView(parent.context)
        // The last frame stays on screen when the player resets, and no playback controls are
        // shown.
        playerView.setKeepContentOnPlayerReset(true)
        playerView.setUseController(false)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val video = View(parent.context)
        playerView.addView(video, lp)
        parent.addView(playerView, lp)
        // If this runs before createPlayer, the view gets a null player and must later be bound
        // with bindPlayView.
        playerView.setPlayer(player)
        playViewRef = WeakReference(playerView)
        return playerView
    }

    fun getPlayerView(): PlayerView? {
        // Returns null once the view has been collected or the player released.
        return playViewRef?.get()
    }

    fun hasPlayer(): Boolean {
        return player != null
    }

    fun getPlayer(): ExoPlayer? {
        return player
    }

    val isPlaying: Boolean
        get() = player?.let {
            // True only when all three checks hold, so buffering with playWhenReady set, or
            // playback suppressed, reports false.
            it.playbackState == Player.STATE_READY && it.playWhenReady && it.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE
        } ?: false

    /**
     * 暂停视频
     */
    fun pause() {
        player?.playWhenReady = false
        player?.pause()
    }

    /**
     * 开始播放
     */
    fun play() {
        player?.playWhenReady = true
        player?.play()
    }

    fun addListener(listener: Player.Listener) {
        player?.addListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        player?.removeListener(listener)
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.playWhenReady = playWhenReady
    }

    fun setPlayerModel(model: Int) {
        // The int goes straight to repeatMode, for example Player.REPEAT_MODE_ONE.
        player?.repeatMode = model
    }

    fun setVideoSurface(surface: Surface) {
        player?.setVideoSurface(surface)
    }

    fun prepare(url: String, playWhenReady: Boolean, resetPosition: Boolean = true) {
        // With resetPosition true, the default, playback restarts at the default position. With
        // false, the current position is kept.
        player?.setMediaSource(createMediaSource(url), resetPosition)
        player?.prepare()
        player?.playWhenReady = playWhenReady
    }

    /**
     * 跳转到视频开头
     */
    fun setSeekto() {
        player?.seekTo(0)
    }


    /**
     * 释放播放器
     */
    @Synchronized
    fun releasePlayer() {
        playViewRef?.clear()
        playViewRef = null
        isBindPresentation = false
        // stop and clearVideoSurface are wrapped so that an exception in them still lets release
        // run and the field be nulled.
        runCatching {
            player?.stop()
        }
        runCatching {
            player?.clearVideoSurface()
        }
        player?.release()
        player = null
    }

}
