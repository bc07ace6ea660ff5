/*
 * Declares the ordinary-message channel as fixed constants: high importance, with vibration and
 * light on. MessageGroup exposes it as its only channel.
 */
package com.daltavia.module.notification.channel

import androidx.core.app.NotificationManagerCompat
import com.daltavia.module.notification.base.INotificationChannel

/**
 * 当前普通消息通知渠道
 */
class NormalMessageChannel : INotificationChannel {
    /**
     * MessageGroup.getNormalChannel casts index 0 to this type.
     */
    override val id: String = "MessageNormal"

    override val name: String = "消息通知"

    override val description: String = "常规推送"

    override val importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH

    override val enableVibration: Boolean = true

    override val enableLight: Boolean = true
}
