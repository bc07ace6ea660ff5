/*
 * Lists and deletes shop rows, extending BaseDao, which gets the table name from getTable.
 */
package com.daltavia.database.mall.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.database.mall.schema.ShopSchema

@Dao
abstract class ShopDao : BaseDao<ShopSchema>() {
    override fun getTable(): String {
        return ShopSchema.TABLE
    }

    @Query("SELECT * FROM ShopSchema ")
    abstract fun getShopAll(): List<ShopSchema>

    /**
     * Removes every colour stored for this id, as id alone is only part of the key.
     */
    @Query("DELETE FROM ShopSchema WHERE id = :id")
    abstract fun deleteById(id: String)
}
