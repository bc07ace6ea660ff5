/*
 * Describes the notification channel settings for APK downloads: a fixed id, name and description,
 * high importance, and vibration and light turned on. Every getter returns a constant.
 */
package com.daltavia.kit.network2.channel

import android.app.NotificationManager
import com.daltavia.kit.network2.type.IDownloadChild

class DownloadChannel : IDownloadChild {
    override val id: String
        get() = "APK"
    override val name: String
        get() = "APP"
    override val description: String
        get() = "APK下载"
    override val importance: Int
        get() = NotificationManager.IMPORTANCE_HIGH
    override val enableVibration: Boolean
        get() = true
    override val enableLight: Boolean
        get() = true
}
