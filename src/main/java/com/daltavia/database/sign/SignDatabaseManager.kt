/*
 * Builds and holds one process-wide Room database with the AuthSchema and AppAuthSchema tables.
 * init must run first with a non-null Context, because getInstance and instance force-unwrap the
 * stored reference and throw before that. The builder registers single-step and direct migrations
 * so a file at version 5, 6 or 7 can reach version 8. The combined migrations call the single-step
 * ones in order, so editing one step changes every path that uses it.
 */
package com.daltavia.database.sign

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.daltavia.database.sign.dao.AppAuthDao
import com.daltavia.database.sign.dao.AuthDao
import com.daltavia.database.sign.schema.AppAuthSchema
import com.daltavia.database.sign.schema.AuthSchema
import com.daltavia.kit.helper.database.DataBaseHelper
import com.daltavia.kit.helper.database.DatabaseType

/**
 * Raising version needs a matching Migration from each supported older version, and the entity
 * classes must agree with the columns those migrations create.
 */
@Database(entities = [AuthSchema::class, AppAuthSchema::class], version = 8, exportSchema = true)
abstract class SignDatabaseManager : RoomDatabase() {

    abstract val authDao: AuthDao

    abstract val appAuthDao: AppAuthDao

    companion object {

        /**
         * Written only inside the synchronized init and read without a lock by getInstance.
         */
        private var INSTANCE: SignDatabaseManager? = null

        fun getInstance(): SignDatabaseManager = INSTANCE!!
        @get:JvmName("instanceValue") val instance get() = getInstance()

        @Synchronized
        fun init(context: Context?) {
            // A null context or an existing instance makes the call a no-op, so only the first
            // successful call builds the database and later contexts are ignored.
            if (context == null || INSTANCE != null) {
                return
            }
            // No destructive fallback is configured, so a stored version with no registered path
            // to 8, such as 4, fails to open instead of being cleared; allowMainThreadQueries lets
            // DAO calls run on the main thread.
            INSTANCE = Room.databaseBuilder(context, SignDatabaseManager::class.java, "FosSigned")
                .allowMainThreadQueries()
                .addMigrations(update5To6)
                .addMigrations(update5To7)
                .addMigrations(update5To8)
                .addMigrations(update6To7)
                .addMigrations(update6To8)
                .addMigrations(update7To8)
                .addCallback(FosRoomCallback())
                .build()
        }

        /**
         * The default of 0 lets existing rows satisfy NOT NULL when the column is added.
         */
        private val update5To6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'AuthSchema' ADD COLUMN 'grade' INTEGER NOT NULL default 0;")
            }
        }

        /**
         * Column names and types must match AppAuthSchema, since Room checks the migrated table
         * against the entity.
         */
        private val update6To7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `${AppAuthSchema.TABLE}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT NOT NULL, `authTime` INTEGER NOT NULL, `authToken` TEXT NOT NULL)"
                )
            }
        }

        // Combined migrations reuse the single-step ones in sequence
        private val update5To7 = object : Migration(5, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                update5To6.migrate(db)
                update6To7.migrate(db)
            }
        }

        /**
         * Adds the eight AuthSchema columns of version 8 through DataBaseHelper.alertColumn, with
         * an empty default for the text columns and 0 for the numeric and boolean ones.
         */
        private val update7To8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(DataBaseHelper.alertColumn("AuthSchema", "ip_address", DatabaseType.TEXT, false, ""))
                db.execSQL(DataBaseHelper.alertColumn("AuthSchema", "profile", DatabaseType.TEXT, false, ""))
                db.execSQL(DataBaseHelper.alertColumn("AuthSchema", "likes_num", DatabaseType.INT, false, 0))
                db.execSQL(DataBaseHelper.alertColumn("AuthSchema", "friends_num", DatabaseType.INT, false, 0))
                db.execSQL(DataBaseHelper.alertColumn("AuthSchema", "followers_num", DatabaseType.INT, false, 0))
                db.execSQL(DataBaseHelper.alertColumn("AuthSchema", "fans_num", DatabaseType.INT, false, 0))
                db.execSQL(DataBaseHelper.alertColumn("AuthSchema", "has_follow", DatabaseType.BOOL, false, 0))
                db.execSQL(DataBaseHelper.alertColumn("AuthSchema", "sex", DatabaseType.INT, false, 0))
            }
        }

        private val update5To8 = object : Migration(5, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                update5To6.migrate(db)
                update6To7.migrate(db)
                update7To8.migrate(db)
            }
        }

        private val update6To8 = object : Migration(6, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                update6To7.migrate(db)
                update7To8.migrate(db)
            }
        }
    }
}
