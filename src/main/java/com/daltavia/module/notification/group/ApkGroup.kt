/*
 * Groups the download, update and install channels under one group id. Each call to the channel
 * getter builds a new list of new channel objects. The typed getters index into that list by
 * position.
 */
package com.daltavia.module.notification.group

import com.daltavia.module.notification.base.INotificationChannel
import com.daltavia.module.notification.base.INotificationGroup
import com.daltavia.module.notification.channel.ApkUpdateChannel
import com.daltavia.module.notification.channel.apk.ApkDownloadChannel
import com.daltavia.module.notification.channel.apk.ApkInstallChannel

/**
 * 更新Apk通道组
 */
class ApkGroup: INotificationGroup {
    override val groupId: String = "FosApkChannel"
    override val groupName: String = "未来市场"

    /**
     * The getter runs on every read, so two reads return different objects. A change to a channel
     * taken from one read does not show up in the next.
     */
    override val channel: List<INotificationChannel>
        get() = mutableListOf(
            ApkDownloadChannel(),
            ApkUpdateChannel(),
            ApkInstallChannel()
        )

    fun getDownloadChannel() = channel[0] as ApkDownloadChannel
    /**
     * The JvmName gives the property getter a JVM name other than getDownloadChannel. Without it,
     * the property would clash with the explicit function of that name.
     */
    @get:JvmName("downloadChannel") val downloadChannel get() = getDownloadChannel()

    fun getApkUpdateChannel() = channel[1] as ApkUpdateChannel

    fun getApkInstallChannel() = channel[2] as ApkInstallChannel
    @get:JvmName("apkInstallChannel") val apkInstallChannel get() = getApkInstallChannel()
}
