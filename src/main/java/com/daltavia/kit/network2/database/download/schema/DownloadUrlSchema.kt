/*
 * Row type of the download table, with one row per url, which also passes between Android
 * components as a Parcelable and maps to JSON through its Gson names. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: finish flag, url, save name,
 * sub path, root path, total size, downloaded size.
 */
package com.daltavia.kit.network2.database.download.schema

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * url is the primary key, so inserting a second task with the same url conflicts; TABLE supplies
 * both this table name and DownloadDao.getTable.
 */
@Entity(tableName = DownloadUrlSchema.TABLE)
class DownloadUrlSchema(@SerializedName("isDownloadFinish") var isDownloadFinish: Boolean,
                        @PrimaryKey @SerializedName("url") var url: String,
                        @SerializedName("saveName") var saveName: String,
                        @SerializedName("saveSubPath") var saveSubPath: String,
                        @SerializedName("saveRootPath") val saveRootPath: String,
                        @SerializedName("totalSize") var totalSize: Long,
                        @SerializedName("downloadSize") var downloadSize: Long) : Parcelable {

    companion object {

        const val TABLE = "DownloadSchema"

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadUrlSchema> = Creator()
    }

    class Creator : Parcelable.Creator<DownloadUrlSchema> {
        override fun createFromParcel(parcel: Parcel): DownloadUrlSchema {
            // Fields are read in writeToParcel's order, and the flag travels as an int, so 1 gives
            // true and 0 gives false; a null string fails the cast to String.
            return DownloadUrlSchema(
                    parcel.readInt() != 0,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readLong(),
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<DownloadUrlSchema?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "DownloadSchema(isDownloadFinish=$isDownloadFinish, saveRootPath='$saveRootPath', saveName='$saveName', saveRootPath='$saveRootPath', totalSize=$totalSize, downloadSize=$downloadSize,saveSubPath=$saveSubPath)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isDownloadFinish) 1 else 0)
        out.writeString(url)
        out.writeString(saveName)
        out.writeString(saveSubPath)
        out.writeString(saveRootPath)
        out.writeLong(totalSize)
        out.writeLong(downloadSize)
    }
}
