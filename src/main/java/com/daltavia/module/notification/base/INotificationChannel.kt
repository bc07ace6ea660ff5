/*
 * Describes one channel that AbstractNotificationService registers in onCreate.
 */
package com.daltavia.module.notification.base

interface INotificationChannel {
    val id: String
    val name: String
    val description: String
    val enableVibration: Boolean
    val enableLight: Boolean
    val importance: Int
}
