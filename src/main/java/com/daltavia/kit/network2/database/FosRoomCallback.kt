/*
 * Room database callback whose create, open and destructive-migration hooks only pass through to
 * the base class; both database managers register it with addCallback.
 */
package com.daltavia.kit.network2.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class FosRoomCallback : RoomDatabase.Callback() {

    companion object {
        private const val TAG = "FosRoomCallback"
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        super.onDestructiveMigration(db)
    }
}
