package com.daltavia.kit.network2.database.notification.schema

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * With id left null, Room generates a new key on insert.
 */
@Entity(tableName = NotificationSchema.TABLE)
data class NotificationSchema(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("notificationId")
    var notificationId: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("updateTime")
    var updateTime: Long,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("appImage")
    val appImage: String,
    @SerializedName("appDesc")
    val appDesc: String
) {
    companion object {
        /**
         * This name is used both as the table name and in NotificationDao's query strings, so
         * renaming it changes the table those queries use.
         */
        const val TABLE = "NotificationSchema"
    }
}
