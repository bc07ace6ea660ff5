/*
 * Runs a runnable on one background thread, with a volatile running flag that start sets before
 * launching and stop clears before interrupting.
 */
package com.daltavia.ar.service

class ArThread (private val runnable: Runnable) {
    companion object {
        private const val TAG = "[FosXR]Thread"
    }

    private var thread: Thread? = null

    @Volatile
    var isRunning = false
        private set

    fun start() {
        // Calling start again while running does nothing.
        if (isRunning) return
        isRunning = true
        val t = Thread(runnable)
        t.start()
        thread = t
    }

    fun stop() {
        isRunning = false
        try {
            thread?.interrupt()
        } catch (_: Throwable) {
        }
        thread = null
    }
}
