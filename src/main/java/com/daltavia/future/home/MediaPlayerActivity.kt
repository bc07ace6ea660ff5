/*
 * Plays one media file full screen with ExoPlayer. start passes the path in the intent extras, and
 * onUiCreate reads it, derives a display name and builds the player. The player is attached both
 * to the media view and to a custom control view that receives the name. Pausing the UI stops
 * playback but keeps the player, while destroying the UI stops and releases it and clears the
 * field.
 */
package com.daltavia.future.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.daltavia.future.home.databinding.FosFutureMediaPlayerBinding
import com.daltavia.kit.component.base.bind.FosBindActivity
import com.daltavia.kit.component.toast.FosToast

class MediaPlayerActivity : FosBindActivity<FosFutureMediaPlayerBinding>() {
    private var fileName = ""
    private var filePath = ""
    private var player: ExoPlayer? = null

    companion object {
        private const val TAG = "MediaPlayerActivity"
        fun start(context: Context, filePath: String) {
            val intent = Intent(context, MediaPlayerActivity::class.java)
            val bundle = Bundle()
            bundle.putString("filePath", filePath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onUiReady() {

    }

    override fun onUiCreate() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Throws unless the activity was launched with extras, as start provides.
        val extras = intent.extras!!
        this.filePath = extras.getString("filePath", "")
        // Keeps the text after the last slash, so "/sdcard/a.mp4" gives "a.mp4". With no slash,
        // lastIndexOf returns -1 and the whole trimmed path is kept. A path ending in a slash
        // gives an empty name.
        fileName = run {
            val value = this.filePath.trim()
            val spIndex = value.lastIndexOf("/")
            value.substring(spIndex + 1)
        }
        initPlayer()
    }

    override fun onUiPause() {
        //  暂停播放
        player?.playWhenReady = false
    }

    override fun onUiDestroy() {
        releasePlayer()
    }

    private fun initPlayer() {
        //  文件初始化失败
        if (fileName.isEmpty()) {
            FosToast.show(this, "Error.")
            //  结束界面
            finish()
            return
        }

        //  player
        val player = ExoPlayer.Builder(this)
            .build().apply {
                // Stored in the field so that onUiPause and releasePlayer can reach it.
                this@MediaPlayerActivity.player = this
            }
        //  视频内容
        val mediaItem = MediaItem.fromUri(filePath)
        //  media
        player.apply {
            addMediaItem(mediaItem)
            prepare()
            playWhenReady = true
        }
        //  绑定player到界面
        bind.mediaPlayerView.player = player
        //  绑定界面
        bind.playerView.initPlayerView(bind.mediaPlayerView, player, fileName)
    }

    /**
     * Does nothing when no player was built. Setting the field to null stops later calls from
     * touching a released player.
     */
    private fun releasePlayer() {
        player?.stop()
        player?.release()
        player = null
    }

    override fun handleBackPressed() {
        finish()
    }
}
