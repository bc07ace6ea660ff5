/*
 * Room database for upload-file rows, created once by init and returned by getInstance from a
 * lateinit companion field. init must be called first. Main-thread queries are allowed, and
 * because no migrations exist, a schema version change destroys and recreates the tables.
 */
package com.daltavia.database.oss

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.database.oss.dao.UploadFileDao
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.database.sign.FosRoomCallback

@Database(
    entities = [UploadFileSchema::class],
    version = 1,
    exportSchema = false
)
abstract class UploadFileDatabaseManager : RoomDatabase() {
    companion object {
        private lateinit var instance: UploadFileDatabaseManager

        @Synchronized
        fun init(context: Context) {
            instance = Room.databaseBuilder(
                context,
                UploadFileDatabaseManager::class.java,
                "FosUploadFile"
            ).allowMainThreadQueries()
                .addCallback(FosRoomCallback())
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Throws UninitializedPropertyAccessException if init has not run yet.
         */
        fun getInstance(): UploadFileDatabaseManager {
            return instance
        }
    }

    abstract val uploadFileDao: UploadFileDao
}
