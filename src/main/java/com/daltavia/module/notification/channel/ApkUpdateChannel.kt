/*
 * Declares the app-update notification channel as fixed constants: high importance, with vibration
 * and light both on, exposed through INotificationChannel.
 */
package com.daltavia.module.notification.channel

import androidx.core.app.NotificationManagerCompat
import com.daltavia.module.notification.base.INotificationChannel

/**
 * 应用更新通知渠道
 */
class ApkUpdateChannel : INotificationChannel {
    /**
     * ApkGroup builds this channel second in its list, so ApkGroup.getApkUpdateChannel reaches it
     * at index 1.
     */
    override val id: String = "Update App"
    override val name: String = "应用更新"
    override val description: String = "应用更新推送+"
    override val importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH
    override val enableVibration: Boolean = true
    override val enableLight: Boolean = true
}
