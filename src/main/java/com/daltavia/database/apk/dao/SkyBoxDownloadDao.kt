/*
 * Room data access that reads and writes SkyBoxDownloadSchema records keyed by package name. Every
 * query targets the table named DownloadSchema, which is also the value of
 * SkyBoxDownloadSchema.TABLE. These rows therefore share that table name with DownloadSchema
 * records.
 */
package com.daltavia.database.apk.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.database.apk.schema.SkyBoxDownloadSchema

@Dao
abstract class SkyBoxDownloadDao : BaseDao<SkyBoxDownloadSchema>() {
    override fun getTable(): String = SkyBoxDownloadSchema.TABLE

    @Query("select * from DownloadSchema where packageName=:pName")
    abstract fun checkDownloadTask(pName: String): SkyBoxDownloadSchema?;

    @Query("DELETE FROM DownloadSchema where packageName=:packageName")
    abstract fun deleteByPackageName(packageName: String)



    @Query("UPDATE DownloadSchema set isDownloadFinish=1 where packageName=:pName")
    abstract fun finishDownloadTask(pName: String):Int;

    @Query("UPDATE DownloadSchema set totalSize=:totalSize,downloadSize=:downloadSize where packageName =:pName")
    abstract fun updateDownloadTask(pName: String, totalSize: Long, downloadSize: Long): Int;


    @Query("select * from DownloadSchema ")
    abstract fun getDownloadAll():List<SkyBoxDownloadSchema>;

    /**
     * Returns null both when the package has no row and when its download is not yet marked
     * finished.
     */
    @Query("select * from DownloadSchema where packageName=:pName and isDownloadFinish = 1")
    abstract fun getSuccessDownload(pName: String): SkyBoxDownloadSchema?;
}
