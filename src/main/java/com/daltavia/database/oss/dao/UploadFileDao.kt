/*
 * Room DAO for upload-file records. Each query scopes rows to one customID or matches a single row
 * by localPath, which acts as the row's lookup key here.
 */
package com.daltavia.database.oss.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.database.oss.schema.UploadFileSchema.Companion.TABLE

@Dao
abstract class UploadFileDao : BaseDao<UploadFileSchema>() {
    override fun getTable(): String {
        return "UploadFileSchema"
    }

    /**
     * Returns the customer's rows oldest first by creatTime.
     */
    @Query("SELECT * FROM $TABLE WHERE customID =:customID ORDER BY creatTime ASC")
    abstract fun geUploadFileAll(customID: String): List<UploadFileSchema>

    @Query("SELECT * FROM $TABLE WHERE customID =:customID AND isDraft =:isDraft")
    @Deprecated(message = "不再使用")
    abstract fun getDraftFileAll(customID: String, isDraft: Boolean): List<UploadFileSchema>

    /**
     * Lists one customer's rows whose isStartUploader flag equals the argument, with no ORDER BY,
     * so the order is not defined.
     */
    @Query("SELECT * FROM $TABLE WHERE customID =:customID AND isStartUploader =:isStartUploader")
    abstract fun queryUploadByStart(customID: String, isStartUploader: Boolean): List<UploadFileSchema>

    /**
     * The id argument is compared with localPath, so getById and deleteById address the same row
     * that deleteByUploadFile does. If several rows share a path, only one is returned.
     */
    @Query("SELECT * FROM $TABLE WHERE localPath =:id")
    abstract fun getById(id: String): UploadFileSchema?

    @Query("DELETE FROM $TABLE WHERE localPath =:localPath")
    abstract fun deleteByUploadFile(localPath: String)

    @Query("DELETE FROM $TABLE WHERE localPath =:id")
    abstract fun deleteById(id: String)

    @Query("SELECT * FROM $TABLE WHERE notificationId =:notificationId")
    abstract fun getNotificationId(notificationId: Int)
}
