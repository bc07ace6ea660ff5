package com.welvonia.common.helper

import android.os.Handler
import android.os.Looper

object ThreadHelper {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs the block at once on the main thread, else posts it there.
     */
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }
}
