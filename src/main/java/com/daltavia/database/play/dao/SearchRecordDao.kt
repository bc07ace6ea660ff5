/*
 * Room DAO for search records: getTable hands BaseDao the TABLE name, and getAllRecordSchema reads
 * every row in no guaranteed order.
 */
package com.daltavia.database.play.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.database.play.schema.SearchRecordSchema
import com.daltavia.database.play.schema.SearchRecordSchema.Companion.TABLE

@Dao
abstract class SearchRecordDao : BaseDao<SearchRecordSchema>() {
    override fun getTable(): String {
        return TABLE
    }

    @Query("SELECT * FROM $TABLE")
    abstract fun getAllRecordSchema(): List<SearchRecordSchema>
}
