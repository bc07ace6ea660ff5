/*
 * Describes a channel group and the channels created under it.
 */
package com.daltavia.module.notification.base

interface INotificationGroup {
    val groupId: String
    val groupName: String
    val channel: List<INotificationChannel>
}
