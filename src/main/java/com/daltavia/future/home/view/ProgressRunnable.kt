/*
 * A periodic tick that copies the player's progress into the control view. It sets the total time,
 * current time, seekbar progress and buffered secondary progress, and fires the one-shot browse
 * callback. It reposts itself every second on the view's handler.
 */
package com.daltavia.future.home.view

import androidx.media3.common.C
import com.daltavia.kit.helper.extends_.getMediaTimeStr

class ProgressRunnable(private val view: FosShortVideoPlayerControlView): Runnable {
    override fun run() {
        // Returning here skips the repost, so the loop ends once the binding is gone.
        if (view._bind == null) {
            return
        }
        // Reposts before the duration check, so a tick with an unknown duration still schedules
        // the next one.
        view.handler?.postDelayed(this, 1000L)
        // Skips this tick while the duration is not yet known.
        if (view.exoPlayer.contentDuration == C.TIME_UNSET) return
        val mediaTimeStr = getMediaTimeStr(view.exoPlayer.contentDuration)
        view.bind.totalTime.text = mediaTimeStr
        // Clamps the position to the content duration so progress never goes above 100.
        val current = if (view.exoPlayer.currentPosition <= view.exoPlayer.contentDuration) {
            view.exoPlayer.currentPosition
        } else {
            view.exoPlayer.contentDuration
        }
        // For example, 15000 ms into a 60000 ms clip gives 25.
        val progress =
            (current * 100 / view.exoPlayer.contentDuration).toInt()
        // Report the video as browsed once it is short or has played for 5 seconds
        if (view.exoPlayer.duration < 5 * 1000 || current >= 5000) {
            view.browserVideo?.invoke()
            view.browserVideo = null
        }
        view.bind.seekbar.progress = progress
        // Gives the buffered position as a percentage of the duration: 45000 of 60000 ms gives 75.
        view.bind.seekbar.secondaryProgress =(view.exoPlayer.bufferedPosition * 100 / view.exoPlayer.duration).toInt()
        view.bind.playTime.text = getMediaTimeStr(current)
    }
}
