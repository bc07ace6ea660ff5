/*
 * Room DAO that adds notification-specific deletes and lookups to BaseDao, with getTable supplying
 * the table name.
 */
package com.daltavia.database.notification.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.database.notification.schema.NotificationSchema
import com.daltavia.database.notification.schema.NotificationSchema.Companion.TABLE

@Dao
abstract class NotificationDao : BaseDao<NotificationSchema>() {

    override fun getTable(): String {
        return NotificationSchema.TABLE
    }

    /**
     * Keeps only rows stamped with exactly this updateTime: passing 5 deletes rows stamped 3 or 7
     * and keeps rows stamped 5.
     */
    @Query("DELETE FROM $TABLE WHERE updateTime != :updateTime")
    abstract fun deleteByNotSameUpdateTime(updateTime: Long)

    /**
     * A null entry in the array matches no row, because SQL IN never matches NULL.
     */
    @Query("DELETE FROM $TABLE WHERE notificationId IN (:notificationIds)")
    abstract fun deleteByNotificationId(notificationIds: Array<Int?>)

    /**
     * With several rows for one package, LIMIT 1 without ORDER BY returns whichever row SQLite
     * yields first.
     */
    @Query("SELECT * FROM $TABLE WHERE packageName == :packageName LIMIT 1")
    abstract fun queryDownloadNotification(packageName: String?): NotificationSchema?

    @Query("SELECT * FROM $TABLE WHERE notificationId == :notificationId LIMIT 1")
    abstract fun queryByNotificationId(notificationId: Int): NotificationSchema?
}
