/*
 * Gives Room DAOs generic operations for an entity type T. The raw-SQL helpers build a query
 * string against the table name from getTable and pass it to an abstract do* method that the
 * subclass implements. Insert, delete and update are Room-annotated methods that act on the entity
 * objects themselves. A subclass that calls the SQL helpers has to override getTable.
 */
package com.daltavia.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * 基础类 T 是实体类
 * Update 更新
 * Delete 删除
 * delete 删除
 * query 查询
 * Insert 添加
 * 操作类都可以有多个对象更新。
 *
 * */
abstract class BaseDao<T> {

    /**
     *
     * @param query SQL statement.
     * @return 查询到的实体
     */
    protected abstract fun doFind(query: SupportSQLiteQuery): T

    protected abstract fun doQueryByLimit(query: SupportSQLiteQuery): List<T>

    protected abstract fun doFindAll(query: SupportSQLiteQuery): List<T>

    protected abstract fun doDeleteById(query: SupportSQLiteQuery): Long

    protected abstract fun doDeleteAll(query: SupportSQLiteQuery): Int

    /**
     * 返回表名
     * 不用的话需要继承重写
     * 用sql的时候需要重写
     */
    open fun getTable(): String {
        return ""
    }

    fun query(id: Long): T {
        // The id is passed as a bound argument, not written into the string.
        val sql = "SELECT * from ${getTable()} where id=?"
        return doFind(SimpleSQLiteQuery(sql, arrayOf<Any>(id)))
    }

    /**
     * @param item T 的字段名
     * 按某个字段排序
     */
    fun queryByOrder(item: String, limit: Int, offset: Int): List<T> {
        //order by 字段名 desc
        //按什么字段去排序
        val sql = ("SELECT * FROM " + getTable() + " ORDER BY " + item + " desc"
                + " limit '" + limit + "' offset '" + offset + "'")
        // Example: with table "video", item "time", limit 10 and offset 20 the string reads SELECT
        // * FROM video ORDER BY time desc limit '10' offset '20', so the largest values of that
        // column come first.
        return doQueryByLimit(SimpleSQLiteQuery(sql))
    }

    fun queryByOrderWhere(where: HashMap<String?, String?>, limit: Int, offset: Int): List<T> {
        // 用 and 拼接所有 "字段 = 值" 条件
        var sqlWhere = ""
        // Keys and values are added in the same loop, so the i-th ? always matches the i-th bind
        // argument, whatever order the HashMap iterates in.
        val bindArgs = ArrayList<Any?>()
        for ((key, value) in where) {
            if (sqlWhere.isNotEmpty()) {
                sqlWhere += " and "
            }
            sqlWhere += "$key = ?"
            bindArgs.add(value)
        }
        // Example: {type=1, state=2} gives Where type = ? and state = ? ORDER BY id desc with args
        // [1, 2], or both in swapped order. Rows come back highest id first.
        val sql = ("SELECT * FROM " + getTable() + " Where " + sqlWhere + " ORDER BY id desc"
                + " limit '" + limit + "' offset '" + offset + "'")
        return doQueryByLimit(SimpleSQLiteQuery(sql, bindArgs.toTypedArray()))
    }

    fun queryAll(): List<T> {
        val sql = "SELECT * FROM ${getTable()}"
        return doFindAll(SimpleSQLiteQuery(sql))
    }

    fun deleteById(id: Long): Long {
        val sql = "DELETE FROM ${getTable()} WHERE id = $id"
        return doDeleteById(SimpleSQLiteQuery(sql))
    }

    fun deleteTable(): Int {
        // Removes every row but keeps the table. The Int returned is whatever doDeleteAll reports.
        val sql = "DELETE FROM ${getTable()}"
        // deletes data
        return doDeleteAll(SimpleSQLiteQuery(sql))
    }

    /**
     * 使用@Insert注解
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg item: T)

    /**
     * 使用@Insert注解
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: T): Long

    /**
     * 删除数据
     */
    @Delete
    abstract fun delete(vararg item: T): Int

    /**
     * 删除数据
     */
    @Delete
    abstract fun delete(item: T): Int

    /**
     * 更新
     */
    @Update
    abstract fun update(vararg item: T): Int

    /**
     * 更新
     */
    @Update
    abstract fun update(item: T): Int

}
