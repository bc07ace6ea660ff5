package com.daltavia.database.video.schema

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = SearchRecordSchema.TABLE)
data class SearchRecordSchema(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @SerializedName("searchMsg")
    @ColumnInfo(name = "searchMsg")
    var searchMsg: String,
    @SerializedName("timestamp")
    @ColumnInfo(name = "timestamp")
    var timestamp: Long,
) : Parcelable {

    companion object {
        const val TABLE = "SearchRecordSchema"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchRecordSchema> {
            override fun createFromParcel(parcel: Parcel): SearchRecordSchema {
                return SearchRecordSchema(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<SearchRecordSchema?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Long has no direct parcel form, so 0 marks null and 1 comes before the value.
        // For example, an id of 5 writes 1 and then 5.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }

        parcel.writeString(searchMsg)
        parcel.writeLong(timestamp)
    }
}
