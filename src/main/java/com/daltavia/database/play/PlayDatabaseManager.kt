/*
 * Room database for saved search records. It is built once by init and read through getInstance
 * from a lateinit field, so init must be called before any access. Main-thread queries are
 * allowed, and the empty addMigrations plus destructive fallback mean a version bump wipes the
 * tables.
 */
package com.daltavia.database.play

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.database.play.dao.SearchRecordDao
import com.daltavia.database.play.schema.SearchRecordSchema
import com.daltavia.database.sign.FosRoomCallback

@Database(
    entities = [SearchRecordSchema::class],
    version = 1,
    exportSchema = false
)
abstract class PlayDatabaseManager : RoomDatabase() {
    companion object {
        private lateinit var instance: PlayDatabaseManager

        /**
         * Holding the lock prevents two threads from building databases at the same time. Calling
         * init again replaces the earlier instance.
         */
        @Synchronized
        fun init(context: Context) {
            instance = Room.databaseBuilder(
                context,
                PlayDatabaseManager::class.java,
                "FosPlay"
            ).allowMainThreadQueries()
                .addMigrations()
                .addCallback(FosRoomCallback())
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getInstance(): PlayDatabaseManager {
            return instance
        }
    }

    abstract val searchRecordDao: SearchRecordDao
}
