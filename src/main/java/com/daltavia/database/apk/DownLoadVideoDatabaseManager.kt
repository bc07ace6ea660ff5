/*
 * Declares the Room database file "FosDownVideo", version 4, for DownloadVideoSchema rows. Its
 * instance is private and can only be reached through getInstance after init has run.
 */
package com.daltavia.database.apk

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.database.apk.dao.DownloadVideoDao
import com.daltavia.database.apk.schema.DownloadVideoSchema
import com.daltavia.database.sign.FosRoomCallback

@Database(entities = arrayOf(DownloadVideoSchema::class), version = 4)
abstract class DownLoadVideoDatabaseManager : RoomDatabase() {

    abstract val downDao: DownloadVideoDao

    companion object {
        private lateinit var instance: DownLoadVideoDatabaseManager

        fun getInstance(): DownLoadVideoDatabaseManager {
            return instance
        }

        /**
         * Synchronized, so two threads cannot build the database at once. A second call replaces
         * the instance with a new database object.
         */
        @Synchronized
        fun init(context: Context) {
            // With no migrations, any version change falls back to wiping and recreating the
            // tables.
            instance = Room
                .databaseBuilder(context, DownLoadVideoDatabaseManager::class.java, "FosDownVideo")
                .allowMainThreadQueries()
                .addMigrations()
                .addCallback(FosRoomCallback())
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
