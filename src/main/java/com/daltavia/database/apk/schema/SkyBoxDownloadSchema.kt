/*
 * Describes one SkyBox app download as a Room entity, a Gson JSON object and an Android
 * Parcelable, with the same nine fields and parcel layout as DownloadSchema. Its table name is
 * "DownloadSchema", the same as DownloadSchema.TABLE, and SkyBoxDownloadDao queries that table by
 * package name. packageName is the primary key, so one package maps to at most one row.
 * Serialization writes a boolean as an int, six strings, then two longs, and CREATOR reads them
 * back in that order.
 */
package com.daltavia.database.apk.schema

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = SkyBoxDownloadSchema.TABLE)
class SkyBoxDownloadSchema(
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
    @ColumnInfo(name = "recommend")
    @SerializedName("recommend")
    val recommend: String?,
    @ColumnInfo(name = "appName")
    @SerializedName("appName")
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
         * Equal to DownloadSchema.TABLE, so both entity classes name the same table.
         */
        const val TABLE = "DownloadSchema"

        @JvmField
        val CREATOR: Parcelable.Creator<SkyBoxDownloadSchema> =
            object : Parcelable.Creator<SkyBoxDownloadSchema> {
                override fun createFromParcel(parcel: Parcel): SkyBoxDownloadSchema {
                    // Forcing the three required strings with !! means a parcel carrying null
                    // where downloadPath, packageName or savePath belongs throws
                    // NullPointerException.
                    return SkyBoxDownloadSchema(
                        parcel.readInt() != 0, // Convert int to Boolean
                        parcel.readString()!!, // Read downloadPath
                        parcel.readString()!!, // Read packageName
                        parcel.readString()!!, // Read savePath
                        parcel.readString(), // Read icon (nullable)
                        parcel.readString(), // Read recommend (nullable)
                        parcel.readString(), // Read appName (nullable)
                        parcel.readLong(),   // Read totalSize
                        parcel.readLong()    // Read downloadSize
                    )
                }

                override fun newArray(size: Int): Array<SkyBoxDownloadSchema?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun toString(): String {
        // The text begins with DownloadSchema rather than the class's own name, so this type
        // prints with the same prefix as DownloadSchema.
        return "DownloadSchema(isDownloadFinish=$isDownloadFinish, downloadPath='$downloadPath', packageName='$packageName', savePath='$savePath', icon=$icon, recommend=$recommend, appName=$appName, totalSize=$totalSize, downloadSize=$downloadSize)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDownloadFinish) 1 else 0) // Write Boolean as int
        parcel.writeString(downloadPath)
        parcel.writeString(packageName)
        parcel.writeString(savePath)
        parcel.writeString(icon) // Nullable String
        parcel.writeString(recommend) // Nullable String
        parcel.writeString(appName) // Nullable String
        // The two longs come last and are read in the same order, totalSize before downloadSize.
        // For example, 5000 and 1200 come back in the right fields only while both sides keep that
        // order.
        parcel.writeLong(totalSize)
        parcel.writeLong(downloadSize)
    }
}
