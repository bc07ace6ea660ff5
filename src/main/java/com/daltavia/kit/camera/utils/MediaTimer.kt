/*
 * Counts recording time with a main-looper Handler. start stamps the elapsed-realtime start and
 * posts a tick that reschedules itself every second; stop removes it and tells the listener.
 */
package com.daltavia.kit.camera.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Recording clock: while started it tells the listener the elapsed seconds and minutes once a
 * second, on the main thread.
 */
class MediaTimer {

    interface OnMediaTimerListener {
        fun onStartTimer(second: Int, minute: Int)
        fun onStopTimer()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnMediaTimerListener? = null
    private var startTime = 0L
    private var isRunning = false

    private val tick = object : Runnable {
        override fun run() {
            // Whole seconds since start: 125 s gives onStartTimer(5, 2), and the first tick,
            // posted at once, gives (0, 0).
            val elapsed = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt()
            listener?.onStartTimer(elapsed % 60, elapsed / 60)
            handler.postDelayed(this, 1000)
        }
    }

    fun setListener(listener: OnMediaTimerListener?) {
        this.listener = listener
    }

    fun start() {
        // Keeps a second chain of ticks from being posted.
        if (isRunning) return
        isRunning = true
        startTime = SystemClock.elapsedRealtime()
        handler.post(tick)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        isRunning = false
        listener?.onStopTimer()
    }
}
