/*
 * Declares the Room database file "FosDown", version 2, holding the DownloadSchema table. It keeps
 * one process-wide instance, which init must create before getInstance, instance or downDao is
 * used.
 */
package com.daltavia.database.apk

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.database.apk.dao.DownloadDao
import com.daltavia.database.apk.schema.DownloadSchema
import com.daltavia.database.sign.FosRoomCallback

@Database(entities = arrayOf(DownloadSchema::class), version = 2)
abstract class DownLoadDatabaseManager : RoomDatabase() {

    abstract fun getDownDao(): DownloadDao
    /**
     * JvmName avoids a clash with getDownDao(). Both return the Room-generated DAO.
     */
    @get:JvmName("downDao") val downDao get() = getDownDao()

    companion object {
        @get:JvmName("instanceValue")
        lateinit var instance: DownLoadDatabaseManager
            private set

        fun getInstance(): DownLoadDatabaseManager {
            return instance
        }

        @Synchronized
        fun init(context: Context) {
            // No migrations are added, so a version change drops and recreates the tables and the
            // stored downloads are lost. Queries are allowed on the main thread.
            instance = Room.databaseBuilder(context, DownLoadDatabaseManager::class.java, "FosDown")
                .allowMainThreadQueries()
                .addMigrations()
                .addCallback(FosRoomCallback())
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
