/*
 * Room entity and Parcelable for one OTA download record, keyed by model name plus boot version,
 * holding the download URL, local path, time, total size and downloaded size. The Gson names match
 * the property names. Records are written to a parcel in a fixed field order, and CREATOR reads
 * them back in that same order.
 */
package com.daltavia.module.arlauncher.database.schema

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * The composite key means a second record with the same model and boot version refers to the same
 * row. id is not part of the key and may be null.
 */
@Entity(tableName = GlassOtaSchema.TAG, primaryKeys = ["modelName", "bootVersion"])
data class GlassOtaSchema(
    @field:SerializedName("id") var id: Long? = null,
    @field:SerializedName("modelName") val modelName: String,
    @field:SerializedName("bootVersion") val bootVersion: String,
    @field:SerializedName("softVersion") val softVersion: String,
    @field:SerializedName("downloadUrl") var downloadUrl: String,
    @field:SerializedName("downloadLocalPath") var downloadLocalPath: String,
    @field:SerializedName("downloadTime") var downloadTime: Long,
    /**
     * 总大小
     *
     */
    @field:SerializedName("totalSize") var totalSize: Long,
    /**
     * 当前下载的大小
     */
    @field:SerializedName("downloadSize") var downloadSize: Long,
    ) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable id is written as a presence flag, 0 or 1, followed by the long only when it
        // is present. For example, id 7 writes 1 then 7, and null writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        // The write order must match the constructor argument order in createFromParcel exactly,
        // because reordering either side shifts every later value.
        parcel.writeString(modelName)
        parcel.writeString(bootVersion)
        parcel.writeString(softVersion)
        parcel.writeString(downloadUrl)
        parcel.writeString(downloadLocalPath)
        parcel.writeLong(downloadTime)
        parcel.writeLong(totalSize)
        parcel.writeLong(downloadSize)
    }

    companion object {
        const val TAG = "GlassOtaSchema"
        @JvmField
        val CREATOR: Parcelable.Creator<GlassOtaSchema> = object : Parcelable.Creator<GlassOtaSchema> {
            override fun createFromParcel(`in`: Parcel): GlassOtaSchema {
                // Reads the flag first, then the long only if the flag is non-zero. Each string is
                // asserted non-null, matching the non-null properties written above.
                return GlassOtaSchema(
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readLong(),
                    `in`.readLong(),
                    `in`.readLong()
                )
            }

            override fun newArray(size: Int): Array<GlassOtaSchema?> {
                return arrayOfNulls(size)
            }
        }
    }
}
