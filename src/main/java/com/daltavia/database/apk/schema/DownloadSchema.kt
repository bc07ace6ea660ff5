/*
 * Describes one app download as a Room row, a Gson JSON object and an Android Parcelable. Column
 * names and JSON keys equal the property names. packageName is the primary key, so each package
 * has at most one row. writeToParcel and CREATOR must handle the nine fields in the same order: a
 * boolean as an int, six strings, then two longs.
 */
package com.daltavia.database.apk.schema

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Only isDownloadFinish, downloadPath, totalSize and downloadSize are mutable; the key and
 * descriptive fields are fixed once constructed.
 */
@Entity(tableName = DownloadSchema.TABLE)
class DownloadSchema(
    @SerializedName("isDownloadFinish")
    @ColumnInfo(name = "isDownloadFinish")
    var isDownloadFinish: Boolean,
    @SerializedName("downloadPath")
    @ColumnInfo(name = "downloadPath")
    var downloadPath:String,
    @PrimaryKey
    @SerializedName("packageName")
    @ColumnInfo(name = "packageName")
    val packageName: String,
    @ColumnInfo(name = "savePath")
    @SerializedName("savePath")
    val savePath: String,
    @SerializedName("icon")
    @ColumnInfo(name = "icon")
    val icon: String?,
    @SerializedName("recommend")
    @ColumnInfo(name = "recommend")
    val recommend: String?,
    @SerializedName("appName")
    @ColumnInfo(name = "appName")
    val appName: String?,
    @SerializedName("totalSize")
    @ColumnInfo(name = "totalSize")
    var totalSize: Long,
    @SerializedName("downloadSize")
    @ColumnInfo(name = "downloadSize")
    var downloadSize: Long,
) : Parcelable {
    companion object {
        /**
         * DownloadDao's getTable override returns this same name.
         */
        const val TABLE = "DownloadSchema"

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadSchema> = object : Parcelable.Creator<DownloadSchema> {
            override fun createFromParcel(parcel: Parcel): DownloadSchema {
                // Arguments follow the writeToParcel order. The three non-null strings use !!, so
                // a parcel holding null in those slots throws NullPointerException.
                return DownloadSchema(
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

            override fun newArray(size: Int): Array<DownloadSchema?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "DownloadSchema(isDownloadFinish=$isDownloadFinish, downloadPath='$downloadPath', packageName='$packageName', savePath='$savePath', icon=$icon, recommend=$recommend, appName=$appName, totalSize=$totalSize, downloadSize=$downloadSize)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean goes out as 1 or 0 and is read back as non-zero, so true becomes 1 and then
        // true again.
        parcel.writeInt(if (isDownloadFinish) 1 else 0)
        parcel.writeString(downloadPath)
        parcel.writeString(packageName)
        parcel.writeString(savePath)
        parcel.writeString(icon)
        parcel.writeString(recommend)
        parcel.writeString(appName)
        parcel.writeLong(totalSize)
        parcel.writeLong(downloadSize)
    }
}
