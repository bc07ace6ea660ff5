/*
 * Base service that turns the subclass's download groups into notification channel groups and
 * channels when it is created. It offers two helpers that build a progress notification on the APK
 * or media channel. Each helper picks or reuses a notification id, records it through the
 * notification DAO and posts it. Each helper returns the id it used. Callers must pass that id
 * back on the next call to update the same notification rather than add another.
 */
package com.daltavia.kit.network2.service

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log

import androidx.core.app.NotificationCompat

import com.daltavia.kit.network.R
import com.daltavia.kit.network2.FosNetworkService
import com.daltavia.kit.network2.database.notification.schema.NotificationSchema
import com.daltavia.kit.network2.group.DownLoadGroup
import com.daltavia.kit.network2.group.NotificationType
import com.daltavia.kit.network2.type.IDownloadChild
import com.daltavia.kit.network2.type.IDownloadGroup

abstract class FosDownloadService : Service() {

    /**
     * Cached on first use by notificationManagerOrNull so that getSystemService is looked up once
     * per service instance.
     */
    private var _notificationManager: NotificationManager? = null

    private val notificationManagerOrNull: NotificationManager?
        get() {

            if (_notificationManager == null) {
                _notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            return _notificationManager
        }

    private val notificationManager: NotificationManager
        get() {
            return notificationManagerOrNull!!
        }

    /**
     * Called from onCreate, so implementations must be ready before onCreate finishes and must not
     * rely on state set up later.
     */
    abstract fun getDownloadGroup(): List<IDownloadGroup>

    override fun onCreate() {
        super.onCreate()
        initNotificationSetting()
    }


    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Cancels every notification this app has posted, not only download progress, when the
        // user removes the task.
        notificationManager.cancelAll()
    }

    /**
     * Each group becomes a NotificationChannelGroup, and each child becomes a channel whose name
     * is also its id. The vibration pattern waits 0 ms, then alternates 1000 ms on and off.
     * Channels are created in one batch, and an empty batch is skipped.
     */
    private fun initNotificationSetting() {

        val listChannel = mutableListOf<NotificationChannel>()
        val downloadGroup = getDownloadGroup()
        downloadGroup.forEach { group ->
            val channelGroup = NotificationChannelGroup(group.groupId, group.groupName)
            notificationManager.createNotificationChannelGroup(channelGroup)
            //添加组内渠道
            group.channel.forEach { child ->
                val channel =
                    NotificationChannel(child.id, child.id, child.importance)
                channel.description = child.description           //通道描述
                channel.enableVibration(child.enableVibration)
                channel.vibrationPattern = longArrayOf(0, 1000, 1000, 1000)
                channel.enableLights(child.enableLight)          //设置指示灯
                channel.lightColor = Color.RED
                channel.group = group.groupId
                listChannel.add(channel)
            }
        }
        Log.e(TAG, "size-----${listChannel.size}")
        if (listChannel.size > 0) {
            notificationManager.createNotificationChannels(listChannel)
        }
    }

    /**
     * For example, progress 45 shows a bar at 45 of 100 with text "45%". At progress 0 the max is
     * 0, which shows no bar, only "0%".
     */
    fun showDownloadApkProgress(notificationId: Int?, title: String, progress: Int): Int {

        Log.e(TAG, "下载APK的通知栏")
        val notification =
            getNotificationBuilder(DownLoadGroup().downloadChannel)
                .setSmallIcon(R.mipmap.fos_future_ic_launcher)
                .setOnlyAlertOnce(true)//只alert一次
                .setAutoCancel(true)//点击后自动消失
                .setOngoing(false)//允许用户删除
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)//设置通知方式:默认指示灯
                .setContentTitle(title)
                .setContentText("$progress%")
                .setProgress(if (progress == 0) 0 else 100, progress, false)
                .build()
        // A null id falls back to APP_DOWNLOAD's fixed id 10, so every APK download that starts
        // without an id uses notification 10.
        val notificationIdTemp = notificationId ?: NotificationType.APP_DOWNLOAD.createNotificationId()
        // The existing row for this id is looked up and reused on each progress step.
        addNotificationData(NotificationType.APP_DOWNLOAD, notificationIdTemp)

        // Notifying with an id already on screen replaces that notification in place.
        notificationManager.notify(notificationIdTemp, notification)


        return notificationIdTemp
    }

    fun showMediaProgress(notificationId: Int?, title: String, progress: Int): Int {

        Log.e(TAG, "多媒体的通知栏")
        val notification =
            getNotificationBuilder(DownLoadGroup().mediaChannel)
                .setSmallIcon(R.mipmap.fos_future_ic_launcher)
                .setOnlyAlertOnce(true)//只alert一次
                .setAutoCancel(true)//点击后自动消失
                .setOngoing(false)//允许用户删除
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)//设置通知方式:默认指示灯
                .setContentTitle(title)
                .setContentText("$progress%")
                .setProgress(if (progress == 0) 0 else 100, progress, false)
                .build()

        // Without an id, a random value from 10000 to 20000 is drawn; the caller must keep it to
        // update the same notification later.
        val notificationIdTemp =
            notificationId ?: NotificationType.MEDIA_DOWNLOAD.createNotificationId()
        addNotificationData(NotificationType.MEDIA_DOWNLOAD, notificationIdTemp)

        notificationManager.notify(notificationIdTemp, notification)
        return notificationIdTemp
    }

    private fun getNotificationBuilder(channel: IDownloadChild): NotificationCompat.Builder {
        return NotificationCompat.Builder(applicationContext, channel.id)
    }

    /**
     * For NORMAL_MESSAGE the lookup is skipped and a new row is always built. Other kinds reuse
     * the row stored for this id when there is one. Either way, the id, type and time are
     * refreshed before insert.
     */
    private fun addNotificationData(notificationType: NotificationType, notificationId: Int) {
        val notificationSchema =
            if (notificationType == NotificationType.NORMAL_MESSAGE) null else FosNetworkService.instance.notification.getNotificationDao().queryByNotificationId(
                notificationId
            )
        val notificationInsertOrUpdate = notificationSchema ?: NotificationSchema(
            id = null,
            notificationId = notificationId,
            type = notificationType.ordinal,
            updateTime = System.currentTimeMillis(),
            packageName = "",
            appImage = "",
            appDesc = ""
        )
        notificationInsertOrUpdate.notificationId = notificationId
        // The type is stored as the enum ordinal, so reordering NotificationType constants changes
        // the meaning of rows already saved.
        notificationInsertOrUpdate.type = notificationType.ordinal
        notificationInsertOrUpdate.updateTime = System.currentTimeMillis()

        FosNetworkService.instance.notification.getNotificationDao().insert(notificationInsertOrUpdate)
    }

    companion object {
        private const val TAG = "[Fos]DownloadService"
    }
}
