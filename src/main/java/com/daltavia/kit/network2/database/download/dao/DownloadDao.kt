/*
 * Download-task DAO over the DownloadSchema table, which combines the inherited raw-SQL helpers,
 * routed there by getTable, with fixed queries keyed by url.
 */
package com.daltavia.kit.network2.database.download.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.kit.network2.database.download.schema.DownloadUrlSchema

@Dao
abstract class DownloadDao : BaseDao<DownloadUrlSchema>() {

    override fun getTable(): String {
        return DownloadUrlSchema.TABLE
    }

    @Query("SELECT * from DownloadSchema")
    abstract fun getDownloadAll() : List<DownloadUrlSchema>

    /**
     * Returns null when no row has this url; because url is the primary key, at most one row
     * matches.
     */
    @Query("SELECT * from DownloadSchema where url = :url")
    abstract fun checkDownloadTask(url: String): DownloadUrlSchema?

    @Query("SELECT * from DownloadSchema where url = :url And isDownloadFinish = 1")
    abstract fun getSuccessDownload(url: String): DownloadUrlSchema?

    @Query("UPDATE DownloadSchema SET isDownloadFinish = 1  where url = :url")
    abstract fun finishDownloadTask(url: String): Int

    /**
     * Overwrites both size columns for the url and leaves isDownloadFinish unchanged; returns the
     * count of changed rows, which is 0 for an unknown url.
     */
    @Query("UPDATE DownloadSchema SET totalSize = :totalSize, downloadSize = :downloadSize  where url = :url")
    abstract fun updateDownloadTask(url: String, totalSize : Long, downloadSize: Long): Int

    @Query("DELETE FROM DownloadSchema WHERE url = :url")
    abstract fun deleteByUrl(url : String)

}
