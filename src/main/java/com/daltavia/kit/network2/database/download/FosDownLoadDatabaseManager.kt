/*
 * Room database for download tasks, which init builds into a shared companion instance from which
 * callers reach the download DAO; reading instance before init throws, because it is lateinit.
 */
package com.daltavia.kit.network2.database.download

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.kit.network2.database.FosRoomCallback
import com.daltavia.kit.network2.database.download.dao.DownloadDao
import com.daltavia.kit.network2.database.download.schema.DownloadUrlSchema

@Database(entities = [DownloadUrlSchema::class], version = 1, exportSchema = false)
abstract class FosDownLoadDatabaseManager : RoomDatabase() {

    companion object {
        lateinit var instance : FosDownLoadDatabaseManager
            private set

        @Synchronized
        fun init(context: Context) {
            // The database is stored in a file named FosDownLoad, and queries may run on the main
            // thread. No migrations are added, so a version bump drops and recreates the tables.
            instance = Room.databaseBuilder(context, FosDownLoadDatabaseManager::class.java, "FosDownLoad")
                .allowMainThreadQueries()
                .addMigrations()
                .addCallback(FosRoomCallback())
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    abstract fun getDownLoadDao(): DownloadDao

}
