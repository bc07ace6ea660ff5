/*
 * Room queries for OTA download records: lookup by model and boot version, by download URL or by
 * id, and deletion by the model and boot version pair.
 */
package com.daltavia.module.arlauncher.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.module.arlauncher.database.schema.GlassOtaSchema

@Dao
abstract class GlassOtaDao : BaseDao<GlassOtaSchema>() {

    /**
     * modelName and bootVersion together form the primary key, so this list holds at most one row.
     */
    @Query("select * from GlassOtaSchema where modelName = :modelName and bootVersion = :bootVersion")
    abstract fun queryDownloadVersion(
        modelName: String,
        bootVersion: String,
    ): List<GlassOtaSchema>

    @Query("select * from GlassOtaSchema where downloadUrl = :downloadUrl")
    abstract fun queryDownloadVersion(downloadUrl: String?): List<GlassOtaSchema>

    @Query("select * from GlassOtaSchema where id = :id")
    abstract fun queryById(id: Long): GlassOtaSchema?

    @Query("delete from GlassOtaSchema where modelName = :modelName and bootVersion = :bootVersion")
    abstract fun deleteVersion(modelName: String, bootVersion: String)

    /**
     * Gives BaseDao the table name, which is the same constant the entity uses.
     */
    override fun getTable(): String = GlassOtaSchema.TAG
}
