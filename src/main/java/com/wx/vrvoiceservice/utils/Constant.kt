/*
 * Holds app-wide log path constants and picks the root directory for stored data.
 */
package com.wx.vrvoiceservice.utils

import android.content.Context
import android.os.Environment

//应用常量
public object Constant {

    //vr日志
    const val VR_CRASH_PATH: String = "/VrVoiceCrash/"

    //aiui日志
    const val VR_LOG_PATH: String = "/AIUI/log"

    /***
     *
     * 获取存储数据的根目录：内置存储或者外置卡
     */
    fun getFileRoot(context: Context): String {
        var result: String? = null
        // Prefers the app's external files directory when storage is mounted. It falls back to
        // internal filesDir when storage is not mounted or getExternalFilesDir returns null.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val file = context.getExternalFilesDir(null)
            result = if (file != null) file.absolutePath else null
        }
        if (result == null) {
            result = context.filesDir.absolutePath
        }
        return result!!
    }


}
