/*
 * Room database for the notification table, built once by init and then handed out by getInstance
 * from a lateinit companion field. init must run before getInstance, or reading the field throws.
 * The database allows queries on the main thread, and since no migrations are registered, a
 * version change drops and rebuilds its tables.
 */
package com.daltavia.database.notification

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.database.notification.dao.NotificationDao
import com.daltavia.database.notification.schema.NotificationSchema
import com.daltavia.database.sign.FosRoomCallback

@Database(
    entities = [NotificationSchema::class],
    version = 1,
    exportSchema = false
)
abstract class NotificationDatabaseManager : RoomDatabase() {
    companion object {
        private lateinit var instance: NotificationDatabaseManager

        @Synchronized
        fun init(context: Context) {
            instance = Room.databaseBuilder(
                context,
                NotificationDatabaseManager::class.java,
                "FosNotification"
            ).allowMainThreadQueries()
                .addMigrations()
                .addCallback(FosRoomCallback())
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getInstance(): NotificationDatabaseManager {
            return instance
        }
    }

    abstract val notificationDao: NotificationDao
}
