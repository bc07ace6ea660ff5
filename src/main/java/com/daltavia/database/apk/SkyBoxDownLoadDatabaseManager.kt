/*
 * Declares the Room database file "FosSkyBoxDown", version 2, for SkyBoxDownloadSchema rows. It
 * uses the same single-instance setup: init builds it, and getInstance returns it but throws if
 * init never ran.
 */
package com.daltavia.database.apk

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.database.apk.dao.SkyBoxDownloadDao
import com.daltavia.database.apk.schema.SkyBoxDownloadSchema
import com.daltavia.database.sign.FosRoomCallback

@Database(entities = arrayOf(SkyBoxDownloadSchema::class), version = 2)
abstract class SkyBoxDownLoadDatabaseManager : RoomDatabase() {

    /**
     * Room generates the implementation of this abstract DAO property.
     */
    abstract val skyBoxDownDao: SkyBoxDownloadDao

    companion object {
        private lateinit var instance: SkyBoxDownLoadDatabaseManager

        fun getInstance(): SkyBoxDownLoadDatabaseManager {
            return instance
        }

        @Synchronized
        fun init(context: Context) {
            // Each init call builds a fresh database object. fallbackToDestructiveMigration clears
            // the data when the stored version differs and no migration matches.
            instance = Room
                .databaseBuilder(
                    context, SkyBoxDownLoadDatabaseManager::class.java,
                    "FosSkyBoxDown"
                )
                .allowMainThreadQueries()
                .addMigrations()
                .addCallback(FosRoomCallback())
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
