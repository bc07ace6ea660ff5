/*
 * Overlay for an ExoPlayer screen with a title, a play/pause button, elapsed and total time, and a
 * seek bar that also shows buffered progress. The layout is inflated into this view, and
 * initPlayerView must be called before any control is used, since it supplies the lateinit player,
 * attaches the state listener and starts a main-thread loop that refreshes time and progress each
 * second. Tapping the player surface or the overlay toggles visibility, the idle, buffering and
 * ended states force it visible, and dragging the seek bar previews a time, then seeks on release.
 */
package com.daltavia.future.home.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.daltavia.future.home.MediaPlayerActivity
import com.daltavia.future.home.R
import com.daltavia.future.resource.R as ResourceR
import com.daltavia.kit.helper.extends_.getMediaTimeStr

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class FosPlayerControlView : FrameLayout, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    private lateinit var mContext: Context
    private lateinit var mRootView: View

    private var handler: Handler? = null
    private lateinit var videoTitle: TextView
    lateinit var playTime: TextView
    lateinit var totalTime: TextView

    lateinit var seekbar: SeekBar

    lateinit var exoPlayer: ExoPlayer

    lateinit var playOrPause: ImageView


    constructor(context: Context) : super(context) {
        onUiCreateReady(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        onUiCreateReady(context)
    }

    private fun onUiCreateReady(context: Context) {
        this.mContext = context

         // With a non-null root, inflate attaches the layout to this view and returns that root,
         // so mRootView is this view itself and hiding it hides the whole overlay.
         mRootView =LayoutInflater.from(context).inflate(R.layout.local_player_control_view,this)

        findViewById<ImageView>(R.id.media_player_back).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.fos_player_controller_view).setOnClickListener(this)

        playOrPause = mRootView.findViewById(R.id.play_or_pause)
        playOrPause.setOnClickListener(this)
        videoTitle = mRootView.findViewById(R.id.video_title)
        playTime = mRootView.findViewById(R.id.play_time)
        totalTime = mRootView.findViewById(R.id.total_time)
        seekbar = mRootView.findViewById(R.id.seekbar)
        seekbar.setOnSeekBarChangeListener(this)
    }

    fun initPlayerView(playerView: PlayerView, exoPlayer: ExoPlayer, fileName: String) {
        this.exoPlayer = exoPlayer
        this.exoPlayer.addListener(playStateListener)
        videoTitle.text = fileName

        playerView.setOnClickListener {
            initRootViewVisible()
        }
        initTimerSchedule()
    }

    /**
     * 播放状态
     */
    private var mPlayBackState = ExoPlayer.STATE_IDLE

    private val playStateListener = object : Player.Listener{

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {

        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
        }
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            //播放中
            if(isPlaying){
                playOrPause.setImageResource(ResourceR.drawable.fos_future_svg_play)
            }else {
                playOrPause.setImageResource(ResourceR.drawable.fos_future_svg_pause)
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            mPlayBackState = playbackState
            // Idle and buffering show the overlay, ended also shows it and sets the pause image,
            // and ready leaves visibility as the user set it.
            if(playbackState == ExoPlayer.STATE_IDLE || playbackState == ExoPlayer.STATE_BUFFERING){
                mRootView.visibility = VISIBLE
            }else if(playbackState == ExoPlayer.STATE_ENDED){
                mRootView.visibility = VISIBLE
                playOrPause.setImageResource(ResourceR.drawable.fos_future_svg_pause)
            }
        }
    }

    override fun onClick(v: View) {
       when (v.id){
           // Requires the hosting context to be a MediaPlayerActivity; any other context makes
           // this cast throw ClassCastException.
           R.id.media_player_back->{
               (mContext as MediaPlayerActivity).finish()
           }

           R.id.fos_player_controller_view ->{
               initRootViewVisible()
           }
           R.id.play_or_pause->{
               // After the end, seeking to 0 with playWhenReady true restarts playback instead of
               // toggling it.
               if(mPlayBackState == ExoPlayer.STATE_ENDED){
                   exoPlayer.seekTo(0)
                   exoPlayer.playWhenReady = true
               }else{
                   if(exoPlayer.isPlaying){
                       exoPlayer.playWhenReady = false
                       playOrPause.setImageResource(ResourceR.drawable.fos_future_svg_pause)
                   }else{
                       exoPlayer.playWhenReady = true
                       playOrPause.setImageResource(ResourceR.drawable.fos_future_svg_play)
                   }
               }
           }

       }
    }

    private fun initRootViewVisible() {
        if (mRootView.visibility == VISIBLE) {
            mRootView.visibility = GONE
        } else {
            mRootView.visibility = VISIBLE
        }
    }

    private fun initTimerSchedule() {
        // Cancelling first keeps repeated initPlayerView calls from running two loops; the first
        // tick comes after 500 ms, then every 1000 ms.
        cancelSchedule()
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(runnable, 500)
    }

    private fun cancelSchedule() {
        handler?.removeCallbacks(runnable)
        handler = null
    }

    private val runnable = object :Runnable{
        override fun run() {
            // Rescheduling before the early return keeps the loop alive while the duration is
            // still unknown.
            handler?.postDelayed(this,1000)
            // Skips this tick while the duration is not yet known.
            if (exoPlayer.contentDuration == C.TIME_UNSET) return
            totalTime.text = getMediaTimeStr(exoPlayer.contentDuration)
            // Position is clamped to the duration; for example, 30,000 ms of 120,000 ms gives
            // progress 30000 * 100 / 120000 = 25 on the 0..100 scale this class uses.
            val timeNow = if (exoPlayer.currentPosition <= exoPlayer.contentDuration) exoPlayer.currentPosition else exoPlayer.contentDuration
            seekbar.progress = (timeNow * 100 / exoPlayer.contentDuration).toInt()
            seekbar.secondaryProgress = (exoPlayer.bufferedPosition * 100 / exoPlayer.duration).toInt()
            playTime.text = getMediaTimeStr(timeNow)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the refresh loop, which restarts only through another initPlayerView call.
        cancelSchedule()
    }


    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags update the label here, and progress set by the refresh loop is ignored.
        if (!fromUser) {
            return
        }
        // Example: progress 50 of a 7,200,000 ms video gives 3,600,000 ms and hour 1, so the
        // pattern stays HH:mm:ss and shows 01:00:00; under an hour it shows mm:ss.
        val time = (progress / 100.0 * exoPlayer.duration).toLong()
        val hour = (time / (60 * 60 * 1000)).toInt()
        var pattern = "HH:mm:ss"
        if (hour < 0 || hour == 0) {
            pattern = "mm:ss"
        }
        // 按 UTC 格式化，避免时区偏移影响时长显示
        val playTimeMilis =
            DateTime(time, DateTimeZone.UTC).toString(pattern)
        playTime.text = playTimeMilis
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
         // Same 0..100 scale in reverse: progress 25 with a 120,000 ms duration seeks to 30,000
         // ms, and a null seekBar counts as progress 0.
         val seek = (seekBar?.progress ?:0) * exoPlayer.duration / 100
        exoPlayer.seekTo(seek)
    }

    companion object {

        private const val TAG = "FosPlayerControlView"
    }
}
