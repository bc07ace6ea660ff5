package com.wx.actionlib.utils

import android.content.Context
import android.util.Log

object RemoteKeyEventHelper {
    private const val TAG = "RemoteKeyEventHelper"

    /**
     * Injects a swipe from (x1,y1) to (x2,y2) over durationMs through the input tool (works for a
     * system app); type 1 is up, 2 is down, and only shows in the log.
     */
    fun makeSwipeDown(x1: Int, y1: Int, x2: Int, y2: Int, durationMs: Long, context: Context, type: Int) {
        Log.d(TAG, "makeSwipeDown type:$type ($x1,$y1)->($x2,$y2) ${durationMs}ms")
        try {
            ProcessBuilder("input", "swipe", "$x1", "$y1", "$x2", "$y2", "$durationMs").start().waitFor()
        } catch (e: Exception) {
            Log.e(TAG, "makeSwipeDown: ", e)
        }
    }
}
