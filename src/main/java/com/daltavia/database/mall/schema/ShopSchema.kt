/*
 * Defines the Room shop row, also Parcelable and mapped to JSON through matching Gson names.
 */
package com.daltavia.database.mall.schema

import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keyed on id plus color, so one id can have one row per colour, and neither may be null.
 */
@Entity(tableName = ShopSchema.TABLE, primaryKeys = ["id", "color"])
@Parcelize
data class ShopSchema(
    @SerializedName("id")
    val id: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("memory")
    val memory: String?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("name")
    val name: String?,


    ) : Parcelable {
    companion object {
        const val TABLE = "ShopSchema"
    }
}
