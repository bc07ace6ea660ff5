/*
 * Reads saved search records from the SearchRecordSchema table, while BaseDao uses getTable for
 * its other operations.
 */
package com.daltavia.database.video.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.daltavia.database.BaseDao
import com.daltavia.database.video.schema.SearchRecordSchema

@Dao
abstract class SearchRecordDao : BaseDao<SearchRecordSchema>() {
    override fun getTable(): String {
        return SearchRecordSchema.TABLE
    }

    /**
     * Newest records come first, ordered by timestamp.
     */
    @Transaction
    @Query("SELECT * FROM ${SearchRecordSchema.TABLE} ORDER BY timestamp DESC")
    abstract fun getAllRecordSchema(): List<SearchRecordSchema>

    /**
     * Matches the exact search text and returns null when no row has it. If several rows match,
     * only the first row returned is used.
     */
    @Transaction
    @Query("SELECT * FROM ${SearchRecordSchema.TABLE} WHERE searchMsg = :keyword")
    abstract fun checkKeyword(keyword: String): SearchRecordSchema?
}
