/*
 * Posts and tracks the app's system notifications: messages, order updates, version prompts,
 * download and upload progress, and a foreground notice for a signing service. The channel groups
 * in the list are registered with the system once, when init builds the shared instance. Each show
 * method builds a NotificationCompat builder on one group's channel, takes an id from a
 * NotificationType, and records that id through the notification DAO. It then posts the
 * notification or passes it to a Service's startForeground. clearData later prunes the stored rows
 * down to the ids that are still on screen, and the cancel helpers remove posted notifications.
 */
package com.daltavia.module.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat

import com.daltavia.database.FosDatabaseService
import com.daltavia.database.mall.schema.OrderInfoSchema
import com.daltavia.database.notification.schema.NotificationSchema
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.crash2.FosLog
import com.daltavia.module.notification.base.INotificationChannel
import com.daltavia.module.notification.base.INotificationGroup
import com.daltavia.module.notification.constants.NotificationType
import com.daltavia.module.notification.group.ApkGroup
import com.daltavia.module.notification.group.FosSignGroup
import com.daltavia.module.notification.group.MessageGroup
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.FosIntent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import java.util.concurrent.atomic.AtomicInteger

class FosNotificationManager(context: Context) : ContextWrapper(context) {

    /**
     * The position of each group in this list is fixed: the apkGroup, messageGroup and
     * fosSignGroup getters below cast by index, so reordering or inserting entries makes them
     * throw ClassCastException.
     */
    private val notificationGroup = mutableListOf<INotificationGroup>(
        ApkGroup(),
        MessageGroup(),
        FosSignGroup(),
    )

    private var _notificationManager: NotificationManager? = null
    /**
     * Fetches the system service on first access and caches it in the backing field, so later
     * calls reuse the same NotificationManager.
     */
    private val notificationManager: NotificationManager
        get() {
            if (_notificationManager == null) {
                _notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            return _notificationManager!!
        }

    private val apkGroup
        get() = notificationGroup[0] as ApkGroup

    private val messageGroup
        get() = notificationGroup[1] as MessageGroup

    private val fosSignGroup
        get() = notificationGroup[2] as FosSignGroup

    /**
     * Group objects must exist before channels that name them, so each group is created inside the
     * loop and the channels are registered in one batch afterwards. Calling this again with the
     * same ids re-registers existing channels rather than duplicating them.
     */
    @Synchronized
    fun createChannel() {
        val channels = ArrayList<NotificationChannel>()
        notificationGroup.forEach { group ->
            val notificationGroup = NotificationChannelGroup(group.groupId, group.groupName)
            notificationManager.createNotificationChannelGroup(notificationGroup)
            group.channel.forEach { channel ->
                val notificationChannel = NotificationChannel(channel.id, channel.id, channel.importance)
                notificationChannel.description = channel.description
                notificationChannel.enableVibration(channel.enableVibration)
                // Vibration pattern in milliseconds: no initial delay, then vibrate 1000, pause
                // 1000, vibrate 1000.
                notificationChannel.vibrationPattern = longArrayOf(0, 1000, 1000, 1000)
                notificationChannel.enableLights(channel.enableLight)
                notificationChannel.lightColor = Color.RED
                notificationChannel.group = group.groupId
                channels.add(notificationChannel)
            }
        }
        // Skips the system call when no group declares any channel.
        if (channels.size > 0) {
            notificationManager.createNotificationChannels(channels)
        }
    }

    fun showMessageNormal(title: String, message: String) {
        val builder = getNotificationBuilder(messageGroup.normalChannel).apply {
            setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
        }
        // Plain message with no content intent, so tapping it only dismisses it through
        // auto-cancel.
        val notificationId = NotificationType.NORMAL_MESSAGE.createNotificationId()
        addNotificationData(NotificationType.NORMAL_MESSAGE, notificationId)
        notificationManager.notify(notificationId, builder.build())
    }
    fun showFutureMessageNormal(title: String, message: String, videoId: String, commentId: String? = "") {
        Log.d(TAG, "showFutureMessageNormal title:$title message:$message videoId:$videoId commentId:$commentId")
        val builder = getNotificationBuilder(messageGroup.normalChannel)
        // The extras are added inside the block before the intent is wrapped, because a
        // PendingIntent captures the intent as it is when it is created.
        val  pendingIntent = createBackHomePendingIntent(FosIntent.VIDEO_PLAY) {
            it.putExtra("type", VideoType.SINGLE.ordinal)
            it.putExtra("videoId", videoId)
            it.putExtra("position", 0)
            it.putExtra("commentId", commentId)
        }
        builder.apply {
            setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        }
        val notificationId = NotificationType.NORMAL_MESSAGE.createNotificationId()
        addNotificationData(NotificationType.NORMAL_MESSAGE, notificationId)
        notificationManager.notify(notificationId, builder.build())
    }
    fun showFutureMessageNotify(title: String, message: String, targetValue: String) {

        Log.d(TAG, "showFutureMessageNormal title:$title message:$message targetValue:$targetValue")

        val builder = getNotificationBuilder(messageGroup.normalChannel)

        // The literal "system" sends the tap to the system message page; any other value is passed
        // on as the targetUsers extra to the personal page.
        val pendingIntent =  if (targetValue == "system") {
            createBackHomePendingIntent(FosIntent.SYSTEM_MESSAGE_PAGE) { }
        } else {
            createBackHomePendingIntent(FosIntent.PERSONAL_PAGE) {
                it.putExtra("targetUsers", targetValue)
            }
        }


        builder.apply {
            setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        }
        val notificationId = NotificationType.NORMAL_MESSAGE.createNotificationId()
        addNotificationData(NotificationType.NORMAL_MESSAGE, notificationId)
        notificationManager.notify(notificationId, builder.build())

    }
    fun showFutureVersionUpdate(title: String, message: String, pushVersionCode: String) {



        Log.d(TAG, "showFutureMessageNormal title:$title message:$message pushVersionCode:$pushVersionCode")

        // longVersionCode exists from API 28 (P), and toInt keeps its low 32 bits; older devices
        // fall back to the deprecated int versionCode.
        val localVersionCode = baseContext.packageManager.getPackageInfo(baseContext.packageName, 0).let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.longVersionCode.toInt()
            } else {
                it.versionCode
            }
        }
        // The notice is posted only for a strictly newer pushed code. For example, push "120"
        // against local 118 posts it, while "118" or an empty string posts nothing. A non-numeric
        // string makes toInt throw NumberFormatException.
        if (  !TextUtils.isEmpty(pushVersionCode) && pushVersionCode.toInt() > localVersionCode ){

            val builder = getNotificationBuilder(messageGroup.normalChannel)
            // A market URI opened with the Play Store package set, so it targets that store app
            // instead of asking the user to pick one.
            val uri = Uri.parse("market://details?id=${baseContext.packageName}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("com.android.vending")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Unlike the other notifications, this one does not use createPendingIntent: it uses
            // fixed request code 0 and only FLAG_IMMUTABLE.
            var  pendingIntent =   PendingIntent.getActivity(baseContext, 0, goToMarket, PendingIntent.FLAG_IMMUTABLE )


            builder.apply {
                setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
            }
            val notificationId = NotificationType.NORMAL_MESSAGE.createNotificationId()
            addNotificationData(NotificationType.NORMAL_MESSAGE, notificationId)

            notificationManager.notify(notificationId, builder.build())


        }
    }
    /**
     * Calling toString on a null status yields the string "null", so an order with no row, or a
     * row with no status, gives "null" rather than an empty value.
     */
    private fun getStatus(orderNo: String):String{
        val status =  FosDatabaseService.instance.mall.orderInfoDao.findByorderNo(orderNo)?.status
        return status.toString()
    }

    /**
     * The order row is inserted first, with the new notification id. getStatus then reads the
     * status back from that table, so the bundle carries the stored status, not the orderStatus
     * argument directly.
     */
    fun showOrderMessageNormal(title: String, message: String, orderNo: String, orderStatus: String) {
        val notificationId = NotificationType.APP_SHOP_ORDER.createNotificationId()
        FosLog.e(TAG,"notificationId---$notificationId")
        FosDatabaseService.instance.mall.orderInfoDao.insert(OrderInfoSchema(null, notificationId, orderNo, orderStatus))
        val builder = getNotificationBuilder(messageGroup.normalChannel)
        val intent = FosServiceFactory.instance.intentService.create(FosIntent.ORDER_DETAIL, true)
        val args = Bundle()
        args.putString("orderNo", orderNo)
        args.putString("orderStatus", getStatus(orderNo))
        intent.putExtra("bundle", args)
        val pendingIntent = createPendingIntent(intent)
        builder.apply {
            setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        }
        addNotificationData(NotificationType.APP_SHOP_ORDER, notificationId)
        notificationManager.notify(notificationId, builder.build())
    }

    fun showMetaverseNewVersion(packageName: String) {
        val notificationId = NotificationType.METAVERSE_UPDATE.createNotificationId()
        // Throttle check, done only when a row already exists for this id. The method returns
        // early when the store's last update time falls on the same month and day as the row's
        // updateTime. A stored time of 0 means no earlier record, so the notice is always posted.
        FosDatabaseService.instance.notification.notificationDao.queryByNotificationId(notificationId)?.apply {
            val lastUpdateTime = FosServiceFactory.instance.store.notification.updateTime
            if (lastUpdateTime != 0L) {
                // 更新时间判断
                val oldData = DateTime(this.updateTime)
                val newData = DateTime(lastUpdateTime)
                if (newData.monthOfYear() == oldData.monthOfYear() && newData.dayOfMonth() == oldData.dayOfMonth()) {
                    return
                }
            }
        }
        val intent = FosServiceFactory.instance.intentService.create(FosIntent.APK_DETAIL, true)
        FosServiceFactory.instance.intentService.create(FosIntent.APK_DETAIL, true)
        val args = Bundle()
        args.putString("packageName", packageName)
        intent.putExtras(args)
        val pendingIntent = createPendingIntent(intent)
        // Both ongoing and auto-cancel are set, so the user cannot swipe it away but a tap
        // dismisses it.
        val builder = getNotificationBuilder(apkGroup.downloadChannel).apply {
            setContentTitle(getString(com.daltavia.future.resource.R.string.fos_res_app_upgradation_title))
                .setContentText(getString(com.daltavia.future.resource.R.string.fos_res_app_upgradation_context))
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
        }
        // The row and the store's update time are written before notify; they are the values the
        // throttle check above reads on the next call.
        addNotificationData(NotificationType.METAVERSE_UPDATE, notificationId)
        FosServiceFactory.instance.store.notification.updateTime()
        notificationManager.notify(notificationId, builder.build())
    }

    @Deprecated("舍弃")
    fun showDownloadForeground(service: Service, packageName: String, appName: String, total: Long, current: Long) {
        val notificationDao = FosDatabaseService.instance.notification.notificationDao
        val notificationData = notificationDao.queryDownloadNotification(packageName)
        // The notification id is reused from the stored download row for this package, so
        // successive progress calls update one notification instead of stacking new ones.
        val notificationId = notificationData?.notificationId ?: NotificationType.APP_DOWNLOAD.createNotificationId()
        val notificationSchema = notificationData?.apply {
            type = NotificationType.APP_DOWNLOAD.ordinal
            updateTime = System.currentTimeMillis()
        } ?: NotificationSchema(
            null,
            notificationId,
            NotificationType.APP_DOWNLOAD.ordinal,
            System.currentTimeMillis(),
            packageName ?: "",
            "",
            ""
        )
        // total and current are byte counts turned into whole KB for the progress bar. For
        // example, total 5_242_880 bytes gives a maximum of 5120.
        val maxKB = (total / 1024L).toInt()
        val currentKB = (current / 1024L).toInt()
        notificationDao.insert(notificationSchema)
        val builder = getNotificationBuilder(apkGroup.downloadChannel).apply {
            setOnlyAlertOnce(true)
            setAutoCancel(true)
            setOngoing(false)
            setDefaults(Notification.DEFAULT_LIGHTS)
            setContentTitle(getString(com.daltavia.future.resource.R.string.fos_res_app_upgradation_downloading) + appName)
            setContentText("$currentKB%")
            setProgress(maxKB, currentKB, false)
        }
        service.startForeground(notificationId, builder.build())
    }

    /**
     * Progress is read as a percentage. For example, progress 45 gives text "45%" and a bar of 45
     * out of 100, while 0 passes a maximum of 0. A null packageName is looked up as null but
     * stored as an empty string.
     */
    fun showDownloadForeground(service: Service, packageName: String?, appName: String, progress: Int) {
        val notificationDao = FosDatabaseService.instance.notification.notificationDao
        val notificationData = notificationDao.queryDownloadNotification(packageName)
        val notificationId = notificationData?.notificationId ?: NotificationType.APP_DOWNLOAD.createNotificationId()
        // An existing row is updated in place with a fresh type and timestamp; only when no row
        // exists is a new one built from the id chosen above.
        val notificationSchema = notificationData?.apply {
            this.notificationId = notificationId
            this.type = NotificationType.APP_DOWNLOAD.ordinal
            this.updateTime = System.currentTimeMillis()
        } ?: NotificationSchema(
            null,
            notificationId,
            NotificationType.APP_DOWNLOAD.ordinal,
            System.currentTimeMillis(),
            packageName ?: "",
            "",
            ""
        )
        notificationDao.insert(notificationSchema)
        val builder = getNotificationBuilder(apkGroup.downloadChannel).apply {
            setOnlyAlertOnce(true)
            setAutoCancel(true)
            setOngoing(false)
            setDefaults(Notification.DEFAULT_LIGHTS)
            setContentTitle(getString(com.daltavia.future.resource.R.string.fos_res_app_upgradation_downloading) + appName)
            setContentText("$progress%")
            setProgress(if (progress == 0) 0 else 100, progress, false)
        }
        // The first call for a package has no row yet, so it promotes the service to the
        // foreground with the new id. Later calls find the row and only re-post under the same id,
        // which updates the visible progress.
        if (notificationData == null) {
            service.startForeground(notificationId, builder.build())
        } else {
            notificationManager.notify(notificationId, builder.build())
        }

    }

    /**
     * Callers pass back the returned id on later calls so progress stays in one notification.
     * Passing null allocates a new id, and the record is written on every call.
     */
    fun showDownloadProgress(notificationId: Int?, title: String, progress: Int): Int {
        val builder = getNotificationBuilder(apkGroup.downloadChannel).apply {
            setOnlyAlertOnce(true)
            setAutoCancel(true)
            setOngoing(false)
            setDefaults(Notification.DEFAULT_LIGHTS)
            setContentTitle(title)
            setContentText("$progress%")
            setProgress(if (progress == 0) 0 else 100, progress, false)
        }
        val notificationId2 = notificationId ?: NotificationType.APP_DOWNLOAD.createNotificationId()
        addNotificationData(NotificationType.APP_DOWNLOAD, notificationId2)
        notificationManager.notify(notificationId2, builder.build())
        return notificationId2
    }

    @Deprecated("舍弃 强制绑定 service 不符合规范")
    fun showOssForeground(service: Service, up: UploadFileSchema, progress: Int) {
        val uploadFileDao = FosDatabaseService.instance.uploadFile.uploadFileDao
        val uploadData = uploadFileDao.query(up.id!!)
        val builder = getNotificationBuilder(apkGroup.downloadChannel).apply {
            setOnlyAlertOnce(true)
            setAutoCancel(true)
            setOngoing(false)
            setDefaults(Notification.DEFAULT_LIGHTS)
            setContentTitle(up.title.toString())
            setContentText("$progress%")
            setProgress(if (progress == 0) 0 else 100, progress, false)
        }

        // runCatching swallows any failure from the DAO update, startForeground or notify, so a
        // failed post here is silent.
        kotlin.runCatching {
            val id =  uploadData?.notificationId ?: 0
            // A stored id of 0, or no stored row, means no notification yet. The new id is saved
            // onto up and written to the database before startForeground, so the next progress
            // call takes the notify branch with that id.
            if (id == 0) {
                val newId = NotificationType.NORMAL_MESSAGE.createNotificationId()
                up.notificationId = newId
                FosDatabaseService.instance.uploadFile.uploadFileDao.update(up)
                service.startForeground(newId, builder.build())
            }else {
                notificationManager.notify(id, builder.build())
            }
        }


    }

    fun showCanInstall(appName: String, packageName: String) {
        // Removes the download progress notification for this package, found through its stored
        // row, before posting the ready-to-install notice.
        val data = FosDatabaseService.instance.notification.notificationDao.queryDownloadNotification(packageName)
        data?.let {
            notificationManager.cancel(it.notificationId)
        }
        val intent = FosServiceFactory.instance.intentService.create(FosIntent.PLAY_HOME, true)
        val args = Bundle()
        // The tab value 2 is passed as an extra to the PLAY_HOME screen.
        args.putInt("tab", 2)
        intent.putExtras(args)
        val pendingIntent = createPendingIntent(intent)
        val builder = getNotificationBuilder(apkGroup.apkInstallChannel).apply {
            setContentTitle(apkGroup.apkInstallChannel.name)
            setContentText(appName + " " + getString(com.daltavia.future.resource.R.string.fos_res_app_upgradation_finish))
            setAutoCancel(true)
            setOngoing(false)
            setDefaults(Notification.DEFAULT_LIGHTS)
            setOnlyAlertOnce(true)
            setContentIntent(pendingIntent)
        }
        val notificationId = NotificationType.APP_CAN_INSTALL.createNotificationId()
        addNotificationData(NotificationType.APP_CAN_INSTALL, notificationId)
        notificationManager.notify(notificationId, builder.build())
    }

    fun foregroundSignService(service: Service) {
        val builder = getNotificationBuilder(fosSignGroup.signChannel)
        // The notification carries only the small icon and the sign channel, and it gets a fresh
        // id from FOS_SIGN_SERVICE on each call.
        service.startForeground(NotificationType.FOS_SIGN_SERVICE.createNotificationId(), builder.build())
    }

    private fun getNotificationBuilder(channel: INotificationChannel): NotificationCompat.Builder {
        // Every builder in this class goes through here so it always has a small icon, without
        // which the system rejects the notification.
        val builder = NotificationCompat.Builder(applicationContext, channel.id)
        builder.setSmallIcon(R.mipmap.ic_notification)
        return builder
    }

    /**
     * NORMAL_MESSAGE skips the lookup and always builds a new row, so each plain message adds its
     * own record. Other types first look up a row by id and refresh its type and timestamp. The
     * package and other text fields are left empty here.
     */
    private fun addNotificationData(notificationType: NotificationType, notificationId: Int) {
        val existingData = if (notificationType == NotificationType.NORMAL_MESSAGE)
            null
        else
            FosDatabaseService.instance.notification.notificationDao.queryByNotificationId(notificationId)
        val notificationData = existingData?.apply {
            this.notificationId = notificationId
            this.type = notificationType.ordinal
            this.updateTime = System.currentTimeMillis()
        } ?: NotificationSchema(
            null,
            notificationId,
            notificationType.ordinal,
            System.currentTimeMillis(),
            "",
            "",
            ""
        )
        FosDatabaseService.instance.notification.notificationDao.insert(notificationData)
    }

    private fun createBackHomePendingIntent(type: FosIntent, block: (Intent) -> Unit): PendingIntent {
        // The action is an implicit string built from this app's package name and the target's
        // action, so it resolves only to components that declare that action.
        val intent = Intent(packageName + "." + type.action).apply {
            // SINGLE_TOP hands the intent to an existing top instance of the target activity
            // instead of stacking a second copy.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        block(intent)

        return createPendingIntent(intent)
    }


    /**
     * Every PendingIntent here gets its own request code, so notifications do not share extras.
     * FLAG_IMMUTABLE satisfies the mutability flag required from API 31. Below 31, FLAG_ONE_SHOT
     * lets the intent fire only once.
     */
    private fun createPendingIntent(intent: Intent): PendingIntent {
        val pendingFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        // Each call takes the next value from the shared atomic counter, so concurrent callers
        // never get the same request code.
        return PendingIntent.getActivity(applicationContext, requestCodeSeed.incrementAndGet(), intent, pendingFlag)
    }
    /**
     * Keeps only the records of notifications still on screen. Active ones are stamped with one
     * shared time, and every row with any other updateTime is deleted. For example, with rows for
     * ids 5, 7 and 9 and only 7 active, 7 gets time T and 5 and 9 are removed. Runs on the IO
     * dispatcher because of the DAO calls.
     */
    suspend fun clearData() = withContext(Dispatchers.IO) {
        val notificationDao = FosDatabaseService.instance.notification.notificationDao
        val allData = notificationDao.queryAll()
        // With no stored rows there is nothing to prune, so the active-notification query is
        // skipped.
        if (allData.isEmpty()) return@withContext
        val tempList = ArrayList<NotificationSchema>()
        val activeNotification = notificationManager.activeNotifications
        activeNotification?.forEach {
            if (it !== null) {
                val data = notificationDao.queryByNotificationId(it.id)
                if (data !== null) {
                    tempList.add(data)
                }
            }
        }
        val time = System.currentTimeMillis()
        if (tempList.isNotEmpty()) {
            tempList.forEach {
                it.updateTime = time
            }
            // The active rows must be updated before the delete; otherwise they still hold old
            // timestamps and would be removed too.
            notificationDao.update(*tempList.toTypedArray())
        }
        notificationDao.deleteByNotSameUpdateTime(time)
    }

    fun clearAllNotification(){
        notificationManager.cancelAll()
    }
    /**
     * runCatching hides any exception from cancel, so callers get no signal when it fails.
     */
    fun clearNotificationId(notificationId: Int){
        kotlin.runCatching {
            notificationManager.cancel(notificationId)
        }
    }


    companion object {

        private const val TAG = "NotificationManager"

        private const val KEY_METAVERSE_UPDATE_TIME = "metaverseTime"

        /**
         * The seed is the current time in milliseconds cut to its low 32 bits, so it may be
         * negative; incrementAndGet hands out seed + 1 first.
         */
        private val requestCodeSeed = AtomicInteger(System.currentTimeMillis().toInt())

        /**
         * Accessing this before init throws UninitializedPropertyAccessException, so init must run
         * before any caller uses the shared instance.
         */
        lateinit var instance: FosNotificationManager

        /**
         * Replaces the shared instance on every call and creates the channels right away, so they
         * exist before any show method posts to them.
         */
        @Synchronized
        fun init(context: Context) {
            synchronized(FosNotificationManager::class.java) {
                instance = FosNotificationManager(context)
                instance.createChannel()
            }
        }
    }

}
