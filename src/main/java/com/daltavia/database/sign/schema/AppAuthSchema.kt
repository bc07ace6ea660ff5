/*
 * Room entity for one app's authorisation record, which can also travel in a Parcel and be exposed
 * as a MatrixCursor row.
 */
package com.daltavia.database.sign.schema

import android.database.MatrixCursor
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.daltavia.signsdk.api.data.AppAuthData
import com.google.gson.annotations.SerializedName

/**
 * id stays null until insert, when Room assigns it through autoGenerate; the table is the one
 * created by the 6-to-7 migration.
 */
@Entity(tableName = AppAuthSchema.TABLE)
data class AppAuthSchema(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("authTime")
    val authTime: Long,
    @SerializedName("authToken")
    val authToken: String,
) : Parcelable {

    // A leading int flag marks whether the nullable id follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
    )

    /**
     * Field order must mirror the Parcel constructor: flag, optional id, packageName, authTime,
     * authToken; for id = null only the 0 flag is written, and the reader then skips readLong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(packageName)
        dest.writeLong(authTime)
        dest.writeString(authToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val TABLE = "appAuthSchema"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppAuthSchema> {
            override fun createFromParcel(parcel: Parcel): AppAuthSchema {
                return AppAuthSchema(parcel)
            }

            override fun newArray(size: Int): Array<AppAuthSchema?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each row lists id, packageName, authTime and authToken in that order, and MatrixCursor
         * rejects a row whose length differs from AppAuthData.getColumns(); calling with no
         * arguments gives an empty cursor.
         */
        fun createCursor(vararg value: AppAuthSchema) = MatrixCursor(AppAuthData.getColumns()).apply {
            value.forEach {
                addRow(listOf(it.id, it.packageName, it.authTime, it.authToken))
            }
        }
    }
}
