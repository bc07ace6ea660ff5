/*
 * An overlay for a short-video player that turns single taps into play/pause, double taps into a
 * like animation, and keeps a seek bar in step with an ExoPlayer fetched through getExoPlayer on
 * each use. initScheduleHandler starts a coroutine chain that waits 1.5 s, then updates primary
 * and buffered progress every second; releaseScheduleHandler cancels it. Dragging the seek bar
 * shows the controller group and seeks on release, which also stops polling. Both drags and
 * polling call the listener's browserVideo once hasCalledBrowserVideo is false and the 5 s rule is
 * met, then set the flag.
 */
package com.daltavia.future.home.view

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.lottie.LottieAnimationView
import com.daltavia.future.home.databinding.FosFutureViewShortVideoPlayerControlBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.helper.extends_.getMediaTimeStr
import com.daltavia.service.constants.VideoType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortVideoControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ShortVideoControlView"
    }

    /**
     * Inflated with this view as parent at construction; bind unwraps it with !! and throws if it
     * is null.
     */
    private var _bind: FosFutureViewShortVideoPlayerControlBinding? = FosFutureViewShortVideoPlayerControlBinding.inflate(LayoutInflater.from(context), this)

    val bind: FosFutureViewShortVideoPlayerControlBinding
        get() = _bind!!

    /**
     * Shared by the drag handler and the polling loop so browserVideo fires at most once; nothing
     * in this class sets it back to false.
     */
    internal var hasCalledBrowserVideo = false

    /**
     * Recreated by initScheduleHandler and nulled on release, so a pending runScope's launch does
     * nothing once released.
     */
    private var scope: CoroutineScope? = null

    lateinit var videoType: VideoType

    var isCallLikeApi = false

    var listener: OnShortVideoControllerListener? = null
    /**
     * Called on every event rather than cached, so events are ignored while it returns null.
     */
    var getExoPlayer: (() -> ExoPlayer?)? = null

    // 是否是双击事件
    private var isDoubleClick = false

    init {
        bind.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (_bind == null) return
                val player = getExoPlayer?.invoke() ?: return

                // runScope sets progress from code, which also lands here; this check keeps those
                // updates from re-showing the controller.
                if (!fromUser) return

                // Progress is treated as a percent, e.g. 30 on a 20000 ms video gives 6000 ms.
                val currentTime = progress / 100.0 * player.duration
                val currentPosition = currentTime.toLong()

                // Videos under 5 s trigger on any drag; longer ones only once the dragged position
                // reaches 5000 ms.
                if ((player.duration < 5_000 || currentPosition >= 5_000) && !hasCalledBrowserVideo) {
                    listener?.browserVideo()
                    hasCalledBrowserVideo = true
                }

                bind.totalTime.text = getMediaTimeStr(player.contentDuration)
                bind.playTime.text = getMediaTimeStr(currentPosition)

                bind.tvDividerLine.isVisible = true
                bind.viewController.isVisible = true
                bind.viewController.setBackgroundResource(R.color.fos_res_black)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                listener?.onControllerViewShowMore(true)

                bind.groupController.isVisible = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                listener?.onControllerViewShowMore(false)

                val player = getExoPlayer?.invoke() ?: return

                // 从拖动的位置开始播放视频
                player.seekTo((seekBar?.progress ?: 0) * player.duration / 100)

                bind.groupController.isVisible = false

                // Polling stays stopped after a drag until initScheduleHandler is called again.
                releaseScheduleHandler()
                bind.viewController.isVisible = false
            }
        })

        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // When a double tap left the flag set, the next confirmed single tap only clears
                // it and does not toggle playback.
                if (isDoubleClick) {
                    isDoubleClick = false
                    return true
                }
                // The listener decides: playback toggles only when it calls back with false, and
                // with no listener nothing happens.
                listener?.initBehaviorStatus {
                    if (!it) pauseAndPlay()
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                isDoubleClick = true
                // A new animation view is added for each double tap and removes itself from this
                // layout when it ends, so quick repeats overlap.
                val view = LottieAnimationView(context).apply {
                    imageAssetsFolder = "images"
                    setAnimation("like_on_center_anim.json")

                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) { }

                        override fun onAnimationEnd(animation: Animator) {
                            this@ShortVideoControlView.removeView(this@apply)
                        }

                        override fun onAnimationCancel(animation: Animator) { }

                        override fun onAnimationRepeat(animation: Animator) { }
                    })
                }

                val layoutParams = ConstraintLayout.LayoutParams(dpToPx(120), dpToPx(120)).apply {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    // width and height are the 120 dp sizes just given to these params, so the
                    // view centres on the touch; at density 3 a tap at x=500 gives 500 - 180 =
                    // 320.
                    leftMargin = e.x.toInt() - width / 2
                    topMargin = e.y.toInt() - height / 2
                }
                this@ShortVideoControlView.addView(view, layoutParams)

                view.playAnimation()

                listener?.onDoubleClickLike()

                return true
            }
        })

        // onDown returns true so the detector receives the rest of each gesture.
        setOnTouchListener({ _, event -> gestureDetector.onTouchEvent(event) })
    }

    /**
     * 初始化 videoType 的类型
     */
    fun initVideoType(videoType: VideoType, browserVideo: () -> Unit) {
        this.videoType = videoType
        // Only USER and PRIVATE types show the controller group.
        val isUserOrPrivate = videoType == VideoType.USER || videoType == VideoType.PRIVATE

        if (bind.groupController.isVisible != isUserOrPrivate) {
            bind.groupController.isVisible = isUserOrPrivate
        }
    }

    /**
     * 点击视频暂停和播放
     */
    private fun pauseAndPlay() {
        val player = getExoPlayer?.invoke() ?: return
        // The icon is shown when playback is about to pause and hidden when it resumes.
        bind.playOrPause.isVisible = player.isPlaying
        if (player.isPlaying) {
            player.pause()
        } else {
            player.play()
        }
    }

    fun initScheduleHandler() {
        releaseScheduleHandler()
        // A fresh Job per start lets cancel stop the whole tick chain.
        scope = CoroutineScope(Dispatchers.IO + Job())
        runScope(1500)
    }

    private fun runScope(delay: Long) {
        if (_bind == null) return

        // Each tick launches the next one in the same scope instead of looping, so cancelling the
        // scope drops any pending delay.
        scope?.launch(Dispatchers.IO) {
            delay(delay)
            val binding = _bind
            // While the loading line is visible, the update is skipped and retried a second later.
            if (binding != null && binding.loadingLineView != null && binding.loadingLineView.isVisible) {
                runScope(1_000)
                return@launch
            }

            withContext(Dispatchers.Main) {
                val player = getExoPlayer?.invoke() ?: return@withContext
                // Skips this tick while the duration is not yet known.
                if (player.contentDuration == C.TIME_UNSET) {
                    runScope(1_000)
                    return@withContext
                }
                // Clamping keeps progress at or below 100.
                val currentPosition = if (player.currentPosition <= player.contentDuration) {
                    player.currentPosition
                } else {
                    player.contentDuration
                }

                // E.g. 7500 ms of 30000 ms gives 25.
                val progress = ((currentPosition * 100) / (player.contentDuration)).toInt()
                bind.seekbar.progress = progress
                // Buffered progress is scaled by duration, not contentDuration.
                bind.seekbar.secondaryProgress = ((player.bufferedPosition * 100) / (player.duration)).toInt()

                if ((player.duration < 5_000 || currentPosition >= 5_000) && !hasCalledBrowserVideo) {
                    listener?.browserVideo()
                    hasCalledBrowserVideo = true
                }

                runScope(1_000)
            }
        }
    }

    fun releaseScheduleHandler(isForceReset: Boolean = false) {
        scope?.cancel()
        scope = null

        // Absorbs any exception from the reset, such as bind throwing.
        kotlin.runCatching {
            if (isForceReset) {
                bind.totalTime.text = ""
                bind.playTime.text = ""
                bind.tvDividerLine.isVisible = false
                bind.seekbar.progress = 0
                bind.seekbar.secondaryProgress = 0
            }
        }
    }

    /**
     * Stops polling and the loading animation before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        releaseScheduleHandler()
        isLoading(false)
        super.onDetachedFromWindow()
    }

    /**
     * While loading, the seek bar is hidden, and runScope skips updates as long as the loading
     * line is visible.
     */
    fun isLoading(value: Boolean) {
        if (value) {
            bind.seekbar.isVisible = false
            bind.loadingLineView.startAnimation()
        } else {
            bind.seekbar.isVisible = true
            bind.loadingLineView.stopAnimation()
        }
    }

    interface OnShortVideoControllerListener {
        // 是否浏览的视频长度大于 5 秒
        fun browserVideo()

        // 双击屏幕
        fun onDoubleClickLike()

        // 拖动控制进度传递
        fun onControllerViewShowMore(isShowMore: Boolean)

        /**
         * The callback receives whether some behavior is present; true suppresses the play/pause
         * toggle.
         */
        fun initBehaviorStatus(behaviorDismiss: (isHasBehavior: Boolean) -> Unit)
    }

    private fun dpToPx(dp: Int): Int {
        // Uses the system display density, not this view's context.
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).toInt()
    }
}
