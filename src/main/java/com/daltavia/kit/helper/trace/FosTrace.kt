/*
 * Logs the wall-clock time between start and end calls that share a name, plus ad-hoc debug lines.
 * The map holds one start time per name, so a second start for the same name overwrites the first.
 */
package com.daltavia.kit.helper.trace

import android.app.Application
import android.os.Build
import android.os.Looper
import android.util.Log

object FosTrace {

    private const val TAG = "FosTrace"
    private const val ENABLE_TRACE = true

    private val timeMap = HashMap<String, Long>()

    fun start(startName: String) {
        if (ENABLE_TRACE) {
            timeMap[startName] = System.currentTimeMillis()
        }
    }

    fun end(endName: String,vararg param : String) {
        if (ENABLE_TRACE) {
            val end = System.currentTimeMillis()
            // With no matching start, the start time is 0, so costTime becomes the current epoch
            // milliseconds.
            val startTime = timeMap[endName] ?: 0
            val costTime = end - startTime
            val process = try {
                // Application.getProcessName exists only from API 28. Earlier versions log an
                // empty process name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Application.getProcessName()
                } else {
                    ""
                }
            } catch (ignore: java.lang.Exception) {
                ""
            }
            Log.d(
                TAG,
                "end: 耗时 = $costTime 方法 : $endName param = ${param.contentToString()} 进程 = $process 主线程 :${
                    Looper.getMainLooper().thread.id == Thread.currentThread().id
                }"
            )
            // The entry is removed here, so a second end for the same name also measures from 0.
            timeMap.remove(endName)
        }
    }
    fun traceLog(tag: String, function: String, msg: String, isShow : ()->Boolean) {
        // isShow is evaluated on every call, so logging can be switched on or off at runtime.
        if (isShow.invoke()) {
            Log.d(TAG, "traceLog: $tag-$function: $msg")
        }
    }

    fun trace(tag: String, function: String, msg: String,time: Long) {
            // time is expected to be an earlier System.currentTimeMillis value. The bracket shows
            // the milliseconds elapsed since then.
            Log.d(TAG, "[${System.currentTimeMillis()-time}]$tag-$function:$msg")
    }
}
