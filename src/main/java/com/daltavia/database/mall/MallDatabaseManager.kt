/*
 * Builds one Room database named FosMall over the shop and order tables and keeps it in a
 * companion property, so init must run before getInstance or any DAO is used.
 */
package com.daltavia.database.mall

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltavia.database.mall.dao.OrderInfoDao
import com.daltavia.database.mall.dao.ShopDao
import com.daltavia.database.mall.schema.OrderInfoSchema
import com.daltavia.database.mall.schema.ShopSchema
import com.daltavia.database.sign.FosRoomCallback

/**
 *@Description Room資料庫
 */
@Database(
    version = Db.VERSION,
    exportSchema = false,
    entities = [ShopSchema::class, OrderInfoSchema::class]
)
abstract class MallDatabaseManager : RoomDatabase() {

    abstract fun getShopDao(): ShopDao
    abstract fun getOrderInfoDao(): OrderInfoDao
    /**
     * The JVM name is changed because the default getter name would clash with getOrderInfoDao
     * above.
     */
    @get:JvmName("orderInfoDao") val orderInfoDao get() = getOrderInfoDao()

    companion object {
        @get:JvmName("instanceValue")
        lateinit var instance: MallDatabaseManager
            private set
        fun getInstance() = instance

        @Synchronized
        fun init(context: Context) {
            // Each call replaces the stored database; with destructive fallback, a version change
            // lacking a matching migration drops the tables and their rows.
            instance =
                Room.databaseBuilder(context, MallDatabaseManager::class.java, "FosMall")
                    .allowMainThreadQueries()
                    .addMigrations()
                    .addCallback(FosRoomCallback())
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }

}
