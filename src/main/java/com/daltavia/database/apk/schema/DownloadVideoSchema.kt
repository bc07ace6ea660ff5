/*
 * Describes one video download as a Room row, a Gson JSON object and an Android Parcelable. url is
 * the primary key, so each URL has at most one row. Column names and JSON keys equal property
 * names. The parcel holds a boolean as an int, six strings, then two longs, and CREATOR reads them
 * in the order writeToParcel writes them.
 */
package com.daltavia.database.apk.schema

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = DownloadVideoSchema.TABLE)
class DownloadVideoSchema(
    @SerializedName("isDownloadFinish")
    @ColumnInfo(name = "isDownloadFinish")
    var isDownloadFinish: Boolean,
    @SerializedName("downloadPath")
    @ColumnInfo(name = "downloadPath")
    var downloadPath:String,
    @PrimaryKey
    @SerializedName("url")
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "savePath")
    @SerializedName("savePath")
    val savePath: String,
    @SerializedName("icon")
    @ColumnInfo(name = "icon")
    val icon: String?,
    @SerializedName("recommend")
    @ColumnInfo(name = "recommend")
    val recommend: String?,
    @SerializedName("id")
    @ColumnInfo(name = "id")
    val id: String?,
    @SerializedName("totalSize")
    @ColumnInfo(name = "totalSize")
    var totalSize: Long,
    @SerializedName("downloadSize")
    @ColumnInfo(name = "downloadSize")
    var downloadSize: Long,
) : Parcelable {
    companion object {
        /**
         * DownloadVideoDao's getTable override returns this name.
         */
        const val TABLE = "DownloadVideoSchema"

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadVideoSchema> = object : Parcelable.Creator<DownloadVideoSchema> {
            override fun createFromParcel(parcel: Parcel): DownloadVideoSchema {
                // The second string read is url and the third is savePath. Reordering one side
                // without the other would quietly swap values between fields of the same type.
                return DownloadVideoSchema(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            // Returns an all-null array of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<DownloadVideoSchema?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "DownloadVideoSchema(isDownloadFinish=$isDownloadFinish, downloadPath='$downloadPath', url='$url', savePath='$savePath', icon=$icon, recommend=$recommend, appName=$id, totalSize=$totalSize, downloadSize=$downloadSize)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDownloadFinish) 1 else 0)
        parcel.writeString(downloadPath)
        parcel.writeString(url)
        parcel.writeString(savePath)
        parcel.writeString(icon)
        parcel.writeString(recommend)
        // id is nullable, so writeString receives it as it is, and it is read back without !!.
        parcel.writeString(id)
        parcel.writeLong(totalSize)
        parcel.writeLong(downloadSize)
    }
}
