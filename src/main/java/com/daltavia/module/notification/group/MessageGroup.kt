/*
 * Puts the single ordinary-message channel under its own group. Each read of channel builds a
 * fresh list holding a new NormalMessageChannel.
 */
package com.daltavia.module.notification.group

import com.daltavia.module.notification.base.INotificationChannel
import com.daltavia.module.notification.base.INotificationGroup
import com.daltavia.module.notification.channel.NormalMessageChannel

/**
 * 普通消息通知组
 */
class MessageGroup: INotificationGroup {
    override val groupId: String = "FosMessageGroup"
    override val groupName: String = "未来中心"

    override val channel: List<INotificationChannel>
        get() = mutableListOf(
            NormalMessageChannel()
        )

    /**
     * Index 0 must stay a NormalMessageChannel, or this cast throws ClassCastException.
     */
    fun getNormalChannel() = channel[0] as NormalMessageChannel
    @get:JvmName("normalChannel") val normalChannel get() = getNormalChannel()

}
