/*
 * Defines the Room order row, also Parcelable for passing between Android components and mapped to
 * JSON through Gson names.
 */
package com.daltavia.database.mall.schema

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A null id lets Room generate the key on insert; notificationId and orderNo are required, status
 * may be null.
 */
@Entity(tableName = OrderInfoSchema.TABLE)
@Parcelize
data class OrderInfoSchema(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    var id: Long? = null,

    @ColumnInfo(name = "notificationId")
    @SerializedName("notificationId")
    val notificationId: Int,

    @SerializedName("orderNo")
    var orderNo: String,

    @SerializedName("status")
    var status: String?,

    ) : Parcelable {
    companion object {
        const val TABLE = "OrderInfoSchema"
    }
}
