/*
 * Room data access for app download records in the DownloadSchema table, keyed by package name. A
 * caller looks a task up, writes its byte counts as data arrives, and marks it finished. Once it
 * is marked, the finished-only query can return it.
 */
package com.daltavia.database.apk.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.database.apk.schema.DownloadSchema

@Dao
abstract class DownloadDao : BaseDao<DownloadSchema>() {
    override fun getTable(): String = DownloadSchema.TABLE

    @Query("select * from DownloadSchema where packageName=:pName")
    abstract fun checkDownloadTask(pName: String): DownloadSchema?;

    @Query("DELETE FROM DownloadSchema where packageName=:packageName")
    abstract fun deleteByPackageName(packageName: String)



    /**
     * Returns the number of rows changed, so 0 means no record exists for this package name.
     */
    @Query("UPDATE DownloadSchema set isDownloadFinish=1 where packageName=:pName")
    abstract fun finishDownloadTask(pName: String):Int;

    @Query("UPDATE DownloadSchema set totalSize=:totalSize,downloadSize=:downloadSize where packageName =:pName")
    abstract fun updateDownloadTask(pName: String, totalSize: Long, downloadSize: Long): Int;


    @Query("select * from DownloadSchema ")
    abstract fun getDownloadAll():List<DownloadSchema>;

    @Query("select * from DownloadSchema where packageName=:pName and isDownloadFinish = 1")
    abstract fun getSuccessDownload(pName: String): DownloadSchema?;
}
