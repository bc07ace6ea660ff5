/*
 * Room database for notifications, set up like the download database: init builds one shared
 * companion instance, and callers must run it before reading instance to reach the notification
 * DAO.
 */
package com.daltavia.kit.network2.database.notification

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.kit.network2.database.FosRoomCallback
import com.daltavia.kit.network2.database.notification.dao.NotificationDao
import com.daltavia.kit.network2.database.notification.schema.NotificationSchema

@Database(entities = [NotificationSchema::class], version = 1, exportSchema = false)
abstract class NotificationDatabaseManager : RoomDatabase() {

    companion object {

        lateinit var instance : NotificationDatabaseManager
            private set

        @Synchronized
        fun init(context: Context) {
            // Kept in its own file named FosNotification, so a destructive migration here drops
            // only the notification tables.
            instance = Room.databaseBuilder(context, NotificationDatabaseManager::class.java, "FosNotification")
                .allowMainThreadQueries()
                .addMigrations()
                .addCallback(FosRoomCallback())
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    abstract fun getNotificationDao(): NotificationDao

}
