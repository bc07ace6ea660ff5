/*
 * Room lifecycle callback attached by the sign database builder; its create, open and
 * destructive-migration hooks only call the base class and add no work of their own.
 */
package com.daltavia.database.sign

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class FosRoomCallback : RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        super.onDestructiveMigration(db)
    }

    companion object {
        private const val TAG = "FosRoomCallback"
    }
}
