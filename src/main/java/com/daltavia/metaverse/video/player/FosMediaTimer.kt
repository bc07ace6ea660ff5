/*
 * Polls a MediaPlayer every 200 ms on a java.util.Timer thread. It posts play state to the
 * listener on the main thread on every tick, and the position on every fifth tick. Positions pass
 * through a LiveData observed forever. release stops polling and detaches the observer, and init
 * calls it first, so calling init again leaves one timer.
 */
package com.daltavia.metaverse.video.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class FosMediaTimer {
    companion object {
        private const val TAG = "MediaTimerModule"
    }

    private var listener: OnMediaDurationListener? = null
    private var timer: Timer? = null
    private var timerTask: MediaTimerTask? = null
    var duration: Int = 0
    private val currentPosition = MutableLiveData<Int>()

    /**
     * Reads duration at delivery, pairing each position with the duration set on the same tick.
     */
    private val positionObserver: Observer<Int> = Observer<Int> { position ->
        listener?.onDurationChange(position, duration)
    }

    fun init(mediaPlayer: MediaPlayer, listener: OnMediaDurationListener) {
        //这里重置一下，清理掉前面初始化的资源
        release()
        this.listener = listener
        currentPosition.observeForever(positionObserver)
        try {
            // Set after observing, so the listener first gets position 0 with the current
            // duration.
            currentPosition.value = 0
            timer = Timer()
            timerTask = MediaTimerTask(mediaPlayer)
            timer?.scheduleAtFixedRate(timerTask as MediaTimerTask, 0, 200)
        } catch (e: Exception) {
            Log.e("IFosMediaModule", "initTimer: ", e)
        }
    }

    fun release() {
        currentPosition.removeObserver(positionObserver)
        try {
            timerTask?.release()
            timerTask?.cancel()
            timer?.cancel()
        } catch (e: Exception) {
            Log.e(TAG, "release: ", e)
        } finally {
            timerTask = null
            timer = null
        }
    }

    interface OnMediaDurationListener {
        fun onDurationChange(position: Int, duration: Int)
        fun onMediaPlatState(isPlaying: Boolean)
    }

    private inner class MediaTimerTask(mediaPlayer: MediaPlayer) : TimerTask() {

        /**
         * Held weakly so the timer does not keep the player alive; after release clears it, ticks
         * report not playing and skip positions.
         */
        private val weakReference: WeakReference<MediaPlayer> = WeakReference<MediaPlayer>(mediaPlayer)
        private val handler: Handler = Handler(Looper.getMainLooper())
        private var count = 0

        fun release() {
            weakReference.clear()
        }

        override fun run() {
            try {
                //播放器只通过弱引用持有
                // Timer ticks run on the Timer thread, so listener callbacks are posted to the
                // main looper.
                handler.post(Runnable {
                    listener?.apply {
                        this.onMediaPlatState(weakReference.get()?.isPlaying ?: false)
                    }

                })
                //增加延迟，降低回调频率：每5次只处理一次
                val tick = count
                // count cycles 0 to 4 and only tick 0 reads the player, e.g. at 0, 1000 and 2000
                // ms, so positions arrive about once a second.
                count = (count + 1) % 5
                if (tick != 0) return
                val player = weakReference.get() ?: return
                if (!player.isPlaying) return
                duration = player.duration
                val position = player.currentPosition
                // postValue is needed because this runs on the Timer thread, not the main thread.
                currentPosition.postValue(position)
            } catch (e: Exception) {
            }

        }
    }
}
