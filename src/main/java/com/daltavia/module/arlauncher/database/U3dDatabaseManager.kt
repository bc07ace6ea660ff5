/*
 * Room database with a single GlassOtaSchema table, kept as one lazily built instance for the
 * whole process. init must run with a non-null context before instance or getInstance is read.
 */
package com.daltavia.module.arlauncher.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.module.arlauncher.database.dao.GlassOtaDao
import com.daltavia.module.arlauncher.database.schema.GlassOtaSchema

@Database(entities = [GlassOtaSchema::class], version = 1)
abstract class U3dDatabaseManager : RoomDatabase() {

    companion object {

        private var database: U3dDatabaseManager? = null

        @get:JvmName("instanceValue")
        val instance: U3dDatabaseManager
            get() = database!!
        fun getInstance() = instance

        @Synchronized
        fun init(context: Context?) {
            if (context == null) return

            // Rebuild when no database exists yet or the previous one was closed
            if (database == null || database?.isOpen == false) {
                // Queries are allowed on the main thread, and a version change drops and recreates
                // the tables, so stored OTA records are lost when the schema changes.
                database = Room.databaseBuilder(
                    context, U3dDatabaseManager::class.java, "FosU3d"
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }
        }
    }

    abstract val otaDao: GlassOtaDao
}
