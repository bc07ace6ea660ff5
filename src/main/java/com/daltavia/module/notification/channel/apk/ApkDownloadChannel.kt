/*
 * Declares the download channel as fixed constants: high importance, with vibration and light on.
 * ApkGroup lists it first, at index 0.
 */
package com.daltavia.module.notification.channel.apk

import androidx.core.app.NotificationManagerCompat
import com.daltavia.module.notification.base.INotificationChannel

/**
 * 应用下载通知渠道
 */
class ApkDownloadChannel : INotificationChannel {
    override val id: String = "Update App"

    override val name: String = "应用更新"

    override val description: String = "应用更新推送"

    override val importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH

    override val enableVibration: Boolean = true

    override val enableLight: Boolean = true
}
