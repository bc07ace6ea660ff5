/*
 * Overlays playback controls on an ExoPlayer. Tapping the root pauses or plays, dragging the
 * seekbar previews a time and seeks on release, and a main-thread Handler runs ProgressRunnable to
 * refresh the bar and the time labels. initPlayer must run before any touch or tick, because it
 * sets the lateinit player and type, registers PlayStateListener and starts the schedule. release
 * removes that listener, and detaching from the window stops the schedule. The listener and
 * runnable read and write this view's binding, handler, playback state and one-shot browserVideo
 * callback directly.
 */
package com.daltavia.future.home.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.daltavia.future.home.databinding.ShortVideoPlayerControlViewBinding
import com.daltavia.service.constants.VideoType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Deprecated(message = "ShortVideoControlView")
class FosShortVideoPlayerControlView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr){

    companion object {
        private const val TAG = "FosShortVideoPlayerCont"
    }

    /**
     * Nullable so the listener and runnable can check it before touching views; bind throws when
     * it is null.
     */
    internal var _bind: ShortVideoPlayerControlViewBinding? = null
    internal val bind get() = _bind!!
    /**
     * Set to null right after it is invoked, so it fires at most once per initPlayer call.
     */
    internal var browserVideo: (() -> Unit)? = null
    lateinit var exoPlayer: ExoPlayer
    /**
     * PlayStateListener copies every state change here, and pauseAndPlay reads it to rewind a
     * finished clip.
     */
    var mPlayBackState: Int = Player.STATE_IDLE
    lateinit var videoType: VideoType
    /**
     * Recreated by each initTimerSchedule call; ProgressRunnable reposts itself through it, so
     * setting it to null ends the loop.
     */
    internal var handler: Handler? = null
    private val runnable = ProgressRunnable(this)
    private val playStateListener = PlayStateListener(this)
    lateinit var onSeekVideoListener: OnSeekVideoListener

    init {
        _bind = ShortVideoPlayerControlViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        bind.root.setOnClickListener {
            pauseAndPlay()
        }
        bind.seekbar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                if (_bind == null) {
                    return
                }
                // Treats progress as a percentage of the duration: 25 on a 40000 ms clip gives
                // 10000 ms.
                val time = progress / 100.0 * exoPlayer.duration
                val timestamp = time.toLong()
                // Uses the same five-second rule as ProgressRunnable, so dragging past 5 s also
                // counts as browsed.
                if (exoPlayer.duration < 5 * 1000 || timestamp >= 5000) {
                    browserVideo?.invoke()
                    browserVideo = null
                }
                 // Adds hours only from one hour up: 3700000 ms gives 1 and "01:01:40", while
                 // 90000 ms gives 0 and "01:30".
                 val pattern = if ((timestamp / (1000 * 60 * 60)).toInt() >= 0 && (timestamp / (1000 * 60 * 60)).toInt()!= 0)
                     "HH:mm:ss" else "mm:ss"
                // The UTC zone makes the millisecond count format as elapsed time, with no local
                // offset added.
                val dateTime =  DateTime(timestamp, DateTimeZone.UTC).toString(pattern)
                bind.playTime.text = dateTime
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                bind.consTime.visibility = View.VISIBLE
                // onSeekVideoListener is lateinit, so setOnSeekVideoListenerCallback must be
                // called before any drag starts.
                onSeekVideoListener.seekVideo(false)
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Multiplies before dividing to keep integer precision: progress 50 on a 60000 ms
                // clip seeks to 30000 ms.
                val position = (seekBar?.progress ?: 0) * exoPlayer.duration / 100
                exoPlayer.seekTo(position)
                bind.consTime.visibility = View.GONE
                onSeekVideoListener.seekVideo(true)
            }
        })
    }

    fun initPlayer(videoType: VideoType, exoPlayer: ExoPlayer, browserVideo: () -> Unit) {
        this.exoPlayer = exoPlayer
        this.videoType = videoType
        this.exoPlayer.addListener(playStateListener)
        this.browserVideo = browserVideo
        initTimerSchedule()
        // The extra video controls show only for USER or PRIVATE videos.
        bind.consVideo.visibility = if (videoType == VideoType.USER || videoType == VideoType.PRIVATE) View.VISIBLE else View.GONE

    }

    fun release() {
        exoPlayer.removeListener(playStateListener)
    }

    private fun pauseAndPlay() {
        // Once playback has ended, rewinds to 0 so that the following play() restarts the clip.
        if (mPlayBackState == Player.STATE_ENDED) {
            exoPlayer.seekTo(0)
        }

        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else {
            exoPlayer.play()
        }
    }

    private fun initTimerSchedule() {
        // Clears any earlier schedule, so calling initPlayer again does not leave two loops
        // running.
        cancelSchedule()
        handler = Handler(Looper.getMainLooper())
        // The first tick comes after 500 ms, and ProgressRunnable then reposts itself every
        // second.
        handler?.postDelayed(runnable, 500L)
    }

    private fun cancelSchedule() {
        handler?.removeCallbacks(runnable)
        handler = null
    }

    /**
     * Stops only the tick loop; the player listener stays registered until release is called.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelSchedule()
    }

    interface OnSeekVideoListener {
        fun seekVideo(isVisiable: Boolean)
    }

    fun setOnSeekVideoListenerCallback(onSeekVideoListener: OnSeekVideoListener) {
        this.onSeekVideoListener = onSeekVideoListener
    }
}
