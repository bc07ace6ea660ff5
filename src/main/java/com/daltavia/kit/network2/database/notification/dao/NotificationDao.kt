/*
 * Room data access for the notification table: rows are found by packageName or notificationId and
 * deleted by notificationId or by a differing updateTime, while getTable gives BaseDao the table
 * name.
 */
package com.daltavia.kit.network2.database.notification.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.kit.network2.database.download.dao.BaseDao
import com.daltavia.kit.network2.database.notification.schema.NotificationSchema

@Dao
abstract class NotificationDao : BaseDao<NotificationSchema>() {

    override fun getTable() = NotificationSchema.TABLE
    /**
     * If several rows share a packageName, Room returns only the first; null means no row matched.
     */
    @Query("select * from ${NotificationSchema.TABLE} where packageName=:packageName")
    abstract fun queryDownloadNotification(packageName: String): NotificationSchema?

    @Query("select * from ${NotificationSchema.TABLE} where notificationId=:notificationId")
    abstract fun queryByNotificationId(notificationId: Int): NotificationSchema?

    @Query("delete from ${NotificationSchema.TABLE} where updateTime != :updateTime")
    abstract fun deleteByNotSameUpdateTime(updateTime: Long)

    /**
     * Room expands the vararg into the IN list, so a single call can delete several notifications.
     */
    @Query("delete from ${NotificationSchema.TABLE} where notificationId in (:notificationIds)")
    abstract fun deleteByNotificationId(vararg notificationIds: Int?)
}
