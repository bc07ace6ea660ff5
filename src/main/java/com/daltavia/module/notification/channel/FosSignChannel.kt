/*
 * Declares the sign-in notification channel as fixed values: high importance, with vibration and
 * light turned off.
 */
package com.daltavia.module.notification.channel

import androidx.core.app.NotificationManagerCompat
import com.daltavia.module.notification.base.INotificationChannel

/**
 * 未来中心登入
 */
class FosSignChannel: INotificationChannel {
    override val id: String = "FutureArSignChannel"

    override val name: String = "未来中心登入系统"

    override val description: String = "未来中心登入系统"

    override val importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH

    /**
     * These flags are var, so code holding an instance can change them; that instance's values are
     * the only ones affected.
     */
    override var enableVibration: Boolean = false

    override var enableLight: Boolean = false
}
