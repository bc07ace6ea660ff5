/*
 * Base Service that registers notification channel groups and their channels in onCreate from the
 * subclass's notificationGroup list, skipping groups the system already knows. It also builds
 * standard single-notification and group-summary builders. It cancels all the app's notifications
 * when its task is removed. notificationManager is set in onCreate, so onTaskRemoved needs
 * onCreate to have run first.
 */
package com.daltavia.module.notification.base

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.daltavia.module.notification.R

abstract class AbstractNotificationService : Service() {

    /**
     * Read once in onCreate to create the channel groups and their channels.
     */
    abstract val notificationGroup: List<INotificationGroup>
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager

    companion object {
        private const val TAG = "AbstractNotificationSer"
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelList = arrayListOf<NotificationChannel>()
        notificationGroup.forEach { group ->
            var exists = false
            // Looking up a channel group by id is only available from API 28; older versions scan
            // the full group list instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (notificationManager.getNotificationChannelGroup(group.groupId) != null) {
                    exists = true
                }
            } else {
                for (channelGroup in notificationManager.notificationChannelGroups) {
                    if (channelGroup.id == group.groupId) {
                        exists = true
                        break
                    }
                }
            }
            // Channels are created only for a group that is new. A group that already exists keeps
            // its registered channels, so channels added later to that group are not created here.
            if (!exists) {
                val channelGrp = NotificationChannelGroup(group.groupId, group.groupName)
                notificationManager.createNotificationChannelGroup(channelGrp)
                group.channel.forEach { channel ->
                    val notificationChannel = NotificationChannel(
                        channel.id,
                        channel.id,
                        channel.importance
                    )
                    notificationChannel.description = channel.description
                    //当前频道是否震动
                    notificationChannel.enableVibration(channel.enableVibration)
                    //通道的震动模式
                    notificationChannel.vibrationPattern = longArrayOf(0, 1000, 1000, 1000)
                    //是否启用通知指示灯
                    notificationChannel.enableLights(channel.enableLight)
                    //设置指示灯的颜色
                    notificationChannel.lightColor = Color.RED
                    notificationChannel.group = group.groupId
                    channelList.add(notificationChannel)
                }
            }
        }
        // Creates all new channels in one batch call, and skips the call when every group already
        // existed.
        if (channelList.size > 0) {
            notificationManager.createNotificationChannels(channelList)
        }
    }

    /**
     * Base builder on the given channel with the app icon, dismissal on tap, max priority and full
     * lock-screen visibility; no title, text or intent is set here.
     */
    fun getNotificationBuilder(channel: INotificationChannel): NotificationCompat.Builder {
        @SuppressLint("UseCompatLoadingForDrawables") val builder =
            NotificationCompat.Builder(this, channel.id)
                .setSmallIcon(R.mipmap.ic_notification)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_notification
                    )
                )
                .setAutoCancel(true)
                .setColor(Color.RED)//设置Logo颜色
                .setPriority(NotificationCompat.PRIORITY_MAX)//设置通知优先级
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)//锁定屏幕可见
                .setOngoing(false)//是否不可滑动删除
        return builder
    }

    /**
     * Builds a group summary for the given group key, titled with the channel description and
     * hidden on the lock screen; child notifications bundle under it only if they use the same
     * group key.
     */
    fun getNotificationGroupBuilder(
        channel: INotificationChannel,
        group: String
    ): NotificationCompat.Builder {
        @SuppressLint("UseCompatLoadingForDrawables") val builder =
            NotificationCompat.Builder(this, channel.id)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(channel.description)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)//设置通知优先级
                .setAutoCancel(true)//打开程序后图标消失
                .setColor(Color.RED)
                .setGroup(group)
                .setGroupSummary(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)//锁定屏幕隐藏内容
        return builder
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Cancels every notification this app has posted when its task is swiped from recents.
        notificationManager.cancelAll()
    }
}
