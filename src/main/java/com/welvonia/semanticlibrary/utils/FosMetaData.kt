/*
 * Reads one string entry from the host application's manifest meta-data and returns an empty
 * string whenever it cannot get one.
 */
package com.welvonia.semanticlibrary.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object FosMetaData {
    fun getMetaData(context: Context, name: String): String {
        return kotlin.runCatching {
            val pm: PackageManager = context.packageManager
            val info: ApplicationInfo =
                pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val data = info.metaData
            // A missing bundle, a missing key or a non-string value all fall back to empty, and
            // runCatching turns any thrown lookup failure into empty too.
            data?.getString(name) ?: ""
        }.getOrNull() ?: ""
    }
}
