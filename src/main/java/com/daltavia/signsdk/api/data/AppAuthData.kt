/*
 * Carries one record of four nullable fields in three forms. Gson JSON uses the column-name
 * constants as keys. An Android Parcel is read by the hand-written Creator and written by
 * writeToParcel. Database columns use the same constants through the extension functions.
 * writeToParcel and createFromParcel must keep the same field order and the same flag-then-value
 * layout for each nullable Long, or the values read back shift into the wrong fields.
 */
package com.daltavia.signsdk.api.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppAuthData(
    @SerializedName(value = COLUMN_ID)
    val id: Long?,

    @SerializedName(value = COLUMN_PACKAGE_NAME)
    val packageName: String?,

    @SerializedName(value = COLUMN_AUTH_TIME)
    val authTime: Long?,

    @SerializedName(value = COLUMN_AUTH_TOKEN)
    val authToken: String?
) : Parcelable {
    companion object {
        const val COLUMN_ID = "id"
        const val COLUMN_PACKAGE_NAME = "packageName"
        const val COLUMN_AUTH_TIME = "authTime"
        const val COLUMN_AUTH_TOKEN = "authToken"

        /**
         * Returns a new array on each call, with the names in the same order as the constructor
         * parameters.
         */
        fun getColumns() = arrayOf(
            COLUMN_ID, COLUMN_PACKAGE_NAME,
            COLUMN_AUTH_TIME, COLUMN_AUTH_TOKEN
        )

        @JvmField
        val CREATOR: Parcelable.Creator<AppAuthData> = Creator()
    }

    class Creator : Parcelable.Creator<AppAuthData> {
        // Nullable longs are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel) = AppAuthData(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AppAuthData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A null Long writes only the 0 flag and no long after it, which is what createFromParcel
     * expects; strings are written directly because Parcel.writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(packageName)
        if (authTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(authTime)
        }
        parcel.writeString(authToken)
    }
}
