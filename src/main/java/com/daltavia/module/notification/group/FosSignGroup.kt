/*
 * Puts the single sign-in channel under its own group. Each read of channel builds a fresh list.
 */
package com.daltavia.module.notification.group

import com.daltavia.module.notification.base.INotificationChannel
import com.daltavia.module.notification.base.INotificationGroup
import com.daltavia.module.notification.channel.FosSignChannel

/**
 * 登入通知组
 */
class FosSignGroup: INotificationGroup {
    override val groupId: String = "FosSignProvider"
    override val groupName: String = "FutureArSign"

    override val channel: List<INotificationChannel>
        get() = mutableListOf(
            FosSignChannel()
        )

    /**
     * Index 0 must stay a FosSignChannel, or this cast throws ClassCastException.
     */
    fun getSignChannel() = channel[0] as FosSignChannel
    @get:JvmName("signChannel") val signChannel get() = getSignChannel()
}
