/*
 * Reads and deletes order rows by order number, extending BaseDao, which gets the table name from
 * getTable.
 */
package com.daltavia.database.mall.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.database.mall.schema.OrderInfoSchema

@Dao
abstract class OrderInfoDao : BaseDao<OrderInfoSchema>() {
    override fun getTable(): String {
        return OrderInfoSchema.TABLE
    }

    @Query("SELECT * FROM OrderInfoSchema ")
    abstract fun getOrderInfoAll(): List<OrderInfoSchema>

    @Query("DELETE FROM OrderInfoSchema  WHERE orderNo = :orderNo")
    abstract fun deleteByOrderNo(orderNo: String)

    /**
     * Returns null when nothing matches; orderNo is not unique, so duplicates yield only one row.
     */
    @Query("SELECT * FROM OrderInfoSchema WHERE orderNo = :orderNo")
    abstract fun findByorderNo(orderNo: String): OrderInfoSchema?
}
