/*
 * Room data access for video download records in the DownloadVideoSchema table, keyed by URL.
 * Progress updates overwrite both byte counts, and finishing sets the flag. The last query returns
 * a row only after that flag is set, and returns null before then.
 */
package com.daltavia.database.apk.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.database.apk.schema.DownloadVideoSchema

@Dao
abstract class DownloadVideoDao : BaseDao<DownloadVideoSchema>() {
    override fun getTable(): String = DownloadVideoSchema.TABLE

    @Query("select * from DownloadVideoSchema where url=:pName")
    abstract fun checkDownloadTask(pName: String): DownloadVideoSchema?;

    /**
     * Deletes the row whose url matches the argument; a URL with no row changes nothing.
     */
    @Query("DELETE FROM DownloadVideoSchema where url=:url")
    abstract fun deleteByPackageName(url: String)



    @Query("UPDATE DownloadVideoSchema set isDownloadFinish=1 where url=:url")
    abstract fun finishDownloadTask(url: String):Int;

    /**
     * Both sizes are replaced, not added to, and the Int result counts changed rows.
     */
    @Query("UPDATE DownloadVideoSchema set totalSize=:totalSize,downloadSize=:downloadSize where url =:url")
    abstract fun updateDownloadTask(url: String, totalSize: Long, downloadSize: Long): Int;


    @Query("select * from DownloadVideoSchema ")
    abstract fun getDownloadAll():List<DownloadVideoSchema>;

    @Query("select * from DownloadVideoSchema where url=:pName and isDownloadFinish = 1")
    abstract fun getSuccessDownload(pName: String): DownloadVideoSchema?;
}
