/*
 * Keeps one process-wide Room database, FosVideo, holding the search record table, and exposes its
 * DAO. init must run before getInstance, because getInstance reads a lateinit field and throws if
 * init was never called.
 */
package com.daltavia.database.video

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.database.sign.FosRoomCallback
import com.daltavia.database.video.dao.SearchRecordDao
import com.daltavia.database.video.schema.SearchRecordSchema

@Database(
    entities = [
        SearchRecordSchema::class
    ],
    version = 1,
    exportSchema = false
)
abstract class VideoV3DatabaseManager : RoomDatabase() {
    companion object {
        private lateinit var instance: VideoV3DatabaseManager

        fun getInstance(): VideoV3DatabaseManager {
            return instance
        }

        @Synchronized
        fun init(context: Context) {
            instance = run {
                Room.databaseBuilder(context, VideoV3DatabaseManager::class.java, "FosVideo")
                    .allowMainThreadQueries()
                    .addMigrations()
                    .addCallback(FosRoomCallback())
                    .fallbackToDestructiveMigration()
                    .build()
            }
        }
    }

    abstract val searchRecordDao: SearchRecordDao
}
