/*
 * Supplies what the player delegate needs from its host: the PlayerView and its container, the
 * current video data, the holder position and an optional control view. It also carries callbacks
 * to advance to the next video and to report play-state changes, and it extends
 * PresentationRepository.PresentationOperator.
 */
package com.daltavia.future.home.delegate.player

import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.daltavia.component.repository.future.PresentationRepository
import com.daltavia.future.home.view.ShortVideoControlView
import com.daltavia.module.api.data.video.FutureVideoData

interface IDelegateExoPlayerListener : PresentationRepository.PresentationOperator {

    val playView: PlayerView

    val playViewContent : FrameLayout

    val videoData : FutureVideoData?

    val holderPosition: Int

    val mediaControllerView: ShortVideoControlView?

    fun playNextVideo()

    fun onMediaPlayStateChange(isPlaying : Boolean)
}
