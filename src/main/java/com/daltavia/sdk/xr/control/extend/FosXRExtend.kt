package com.daltavia.sdk.xr.control.extend

import android.content.res.Resources
import android.util.Log
import com.daltavia.sdk.xr.control.FosXRControllerManager

/**
 * Info and debug logs are written only while Unity has turned controller logging on.
 */
fun logI(tag: String, msg: String) {
    if (FosXRControllerManager.isDebugController) Log.i(tag, msg)
}

fun logD(tag: String, msg: String) {
    if (FosXRControllerManager.isDebugController) Log.d(tag, msg)
}

fun logE(tag: String, msg: String, throwable: Throwable? = null) {
    Log.e(tag, msg, throwable)
}

fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
