/*
 * Declares the install-prompt channel as fixed constants: high importance, with vibration and
 * light on. ApkGroup lists it third, at index 2.
 */
package com.daltavia.module.notification.channel.apk

import androidx.core.app.NotificationManagerCompat
import com.daltavia.module.notification.base.INotificationChannel

/**
 * 应用安装通知渠道
 */
class ApkInstallChannel : INotificationChannel {
    override val id: String = "Install App"

    override val name: String = "应用安装"

    override val description: String = "应用安装推送"

    override val importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH

    override val enableVibration: Boolean = true

    override val enableLight: Boolean = true
}
