/*
 * Room DAO for the app-authorisation table built on BaseDao: getAppAuth returns the row for a
 * package name or null, and deleteByPackageName returns how many rows it removed.
 */
package com.daltavia.database.sign.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.database.sign.schema.AppAuthSchema

@Dao
abstract class AppAuthDao : BaseDao<AppAuthSchema>() {
    override fun getTable(): String = AppAuthSchema.TABLE

    @Query("SELECT * FROM ${AppAuthSchema.TABLE} WHERE packageName = :packageName")
    abstract fun getAppAuth(packageName: String): AppAuthSchema?

    @Query("DELETE FROM ${AppAuthSchema.TABLE} WHERE packageName = :packageName")
    abstract fun deleteByPackageName(packageName: String): Int
}
