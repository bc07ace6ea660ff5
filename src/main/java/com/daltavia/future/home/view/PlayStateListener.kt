/*
 * Mirrors ExoPlayer events onto the control view. It shows the play/pause icon only while the
 * player is not playing, and records each playback state on the view for pauseAndPlay. It makes
 * the controls visible when the player is idle, buffering or ended. initPlayer registers it and
 * release removes it.
 */
package com.daltavia.future.home.view

import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize

class PlayStateListener(private val view: FosShortVideoPlayerControlView): Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // The binding may already be cleared, and in that case the UI update is skipped.
        if (view._bind == null) {
            return
        }
        view.bind.playOrPause.visibility = if (isPlaying) View.GONE else View.VISIBLE
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Stored before the binding check, so pauseAndPlay still sees the state when there are no
        // views.
        view.mPlayBackState = playbackState
        if (view._bind == null) {
            return
        }
        // STATE_READY has no branch, so the root keeps whatever visibility it already had.
        when (playbackState) {
            Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                view.bind.root.visibility = View.VISIBLE
            }

            Player.STATE_ENDED -> {
                view.bind.root.visibility = View.VISIBLE
            }
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }
}
