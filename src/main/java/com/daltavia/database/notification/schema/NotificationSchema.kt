/*
 * Room entity and Gson model for one stored notification. id stays null until Room inserts the row
 * and generates the key. The TABLE constant names the table for both the entity annotation and the
 * DAO queries.
 */
package com.daltavia.database.notification.schema

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = NotificationSchema.TABLE)
data class NotificationSchema(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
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
        const val TABLE = "NotificationSchema"
    }
}
