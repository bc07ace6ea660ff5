/*
 * Defines the Room row for one upload record, with every column a var on the primary constructor.
 * That lets Room build rows from it and lets Parcelize write and restore all of them. id is
 * nullable, so a new record can be inserted with null and have SQLite assign the key. creatTime
 * takes the current clock time whenever an instance is built without it.
 */
package com.daltavia.database.oss.schema

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * One video upload (draft or in progress), keyed by an auto-generated id; the columns are the ones
 * UploadFileDao_Impl reads and writes, in its constructor order.
 */
@Parcelize
@Entity(tableName = UploadFileSchema.TABLE)
data class UploadFileSchema(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var creatTime: Long = System.currentTimeMillis(),
    var customID: String? = null,
    var title: String = "",
    var notificationId: Int? = null,
    var localPath: String = "",
    var objectKey: String? = null,
    var video_url: String? = null,
    var progress: Int = 0,
    var is_public: Boolean = false,
    var is_public_text: String? = null,
    var collection_id: String = "",
    var collection_id_text: String? = null,
    var type: Int? = null,
    var type_text: String? = null,
    var fail_reason: String? = null,
    var isUploadFailure: Boolean = false,
    var videoId: String? = null,
    var uploadAddress: String? = null,
    var uploadAuth: String? = null,
    var desc: String? = null,
    var coverUrl: String? = null,
    var isStartUploader: Boolean = false,
    var default_1: String? = null,
    var default_2: String? = null,
    var default_3: String? = null,
) : Parcelable {
    companion object {
        const val TABLE = "UploadFileSchema"
    }
}
