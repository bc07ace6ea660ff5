/*
 * Generic Room DAO base that offers typed insert, delete and update through Room annotations, plus
 * reads and deletes written as raw SQL strings that work on any table. Each public helper formats
 * a statement against getTable(), wraps it in SimpleSQLiteQuery and passes it to a protected
 * @RawQuery method, which Room implements in the concrete DAO so that rows map back to T.
 * Subclasses must override getTable() so the helpers target their table.
 */
package com.daltavia.kit.network2.database.download.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

abstract class BaseDao<T> {

    /**
     * This table name is spliced into every raw query below; DownloadDao overrides it to return
     * DownloadSchema.
     */
    open fun getTable(): String {
        return ""
    }

    /**
     * 增
     * insert
     */
    @Insert
    abstract fun insert(item: T): Long
    @Insert
    abstract fun insert(vararg item: T)

    /**
     * 删
     * delete
     */
    @Delete
    abstract fun delete(item: T): Int
    @Delete
    abstract fun delete(vararg item: T): Int

    /**
     * 改
     * update
     */
    @Update
    abstract fun update(item: T): Int
    @Update
    abstract fun update(vararg item: T): Int

    @RawQuery
    protected abstract fun doFindAll(query: SupportSQLiteQuery): List<T>
    @RawQuery
    protected abstract fun doQueryByLimit(query: SupportSQLiteQuery): List<T>
    @RawQuery
    protected abstract fun doFind(query: SupportSQLiteQuery): T
    @RawQuery
    protected abstract fun doDeleteById(query: SupportSQLiteQuery): Long
    @RawQuery
    protected abstract fun doDeleteAll(query: SupportSQLiteQuery) : Int

    /**
     * 查单条By id
     */
    fun query(id: Long): T {
        // The id is bound as a query argument instead of being written into the SQL text.
        return doFind(SimpleSQLiteQuery("SELECT * from ${getTable()} where id=?", arrayOf(id)))
    }

    /**
     * 按 orderBy
     */
    fun queryByOrder(item: String, limit: Int, offset: Int): List<T> {
        // item is a column name placed straight after ORDER BY and sorted descending; for example,
        // limit 10 with offset 20 returns rows 21 to 30 of that order.
        return doQueryByLimit(SimpleSQLiteQuery("SELECT * FROM ${getTable()} ORDER BY $item" +
                " desc limit \'$limit\' offset \'$offset\'"))
    }

    /**
     * 按 orderBy & where
     */
    fun queryByOrderWhere(where: HashMap<String, String>, limit: Int, offset: Int): List<T> {
        var result = ""
        // Each pair becomes key = value with the value inserted unquoted, so text values must
        // carry their own quotes: {"url" to "'a'", "isDownloadFinish" to "1"} gives url = 'a' and
        // isDownloadFinish = 1.
        for ((key, value) in where) {
            if (result.isNotEmpty()) result += " and "
            result += "$key = $value"
        }
        // Results are sorted by id descending whatever the map holds.
        return doQueryByLimit(SimpleSQLiteQuery("SELECT * FROM ${getTable()}" +
                " Where $result ORDER BY id desc limit \'$limit\' offset \'$offset\'"))
    }

    /**
     * 查所有数据
     */
    fun queryAll(): List<T> {
        return doFindAll(SimpleSQLiteQuery("SELECT * FROM ${getTable()}"))
    }

    /**
     * 根据数据的id删除对应数据(注意 ：id为数据库中存储数据的索引id)
     */
    fun deleteById(id: Long): Long {
        return doDeleteById(SimpleSQLiteQuery("DELETE FROM ${getTable()} WHERE id = $id"))
    }

    /**
     * Removes every row of getTable() but keeps the table itself.
     */
    fun deleteTable(): Int {
        return doDeleteAll(SimpleSQLiteQuery("DELETE FROM ${getTable()}"))
    }
}
