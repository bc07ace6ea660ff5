/*
 * Holds an error code and a message that default to -2 and a fixed text, and can be passed in a
 * Parcel.
 */
package com.welvonia.httplibrary.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 错误信息
 * @property errno Int
 * @property error String
 * @constructor
 */
data class ErrorInfo(
    @SerializedName("errno")
    var errno: Int = -2,
    @SerializedName("error")
    var error: String = "数据结构异常"
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ErrorInfo> {
        override fun createFromParcel(parcel: Parcel): ErrorInfo {
            // Reads the fields in the order writeToParcel writes them, errno first and then error,
            // and a null string throws here.
            return ErrorInfo(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ErrorInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errno)
        parcel.writeString(error)
    }

}
