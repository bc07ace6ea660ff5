/*
 * Carries the fields that insertVideo needs and lets them cross Parcel boundaries. mimeType
 * travels as its enum name and is restored with valueOf. dirFolder and saveFile come from
 * IProviderData.
 */
package com.daltavia.kit.component.provider

import android.os.Parcel
import android.os.Parcelable

data class FosProviderVideoData(
    override val relativePath: String,
    override val subFolder: String?,
    override val fileName: String,
    override val mimeType: ProviderMime,
    override val time: Long,
) : IProviderData, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order that createFromParcel reads them, so both sides must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(relativePath)
        parcel.writeString(subFolder)
        parcel.writeString(fileName)
        parcel.writeString(mimeType.name)
        parcel.writeLong(time)
    }

    companion object CREATOR : Parcelable.Creator<FosProviderVideoData> {
        override fun createFromParcel(parcel: Parcel): FosProviderVideoData {
            // relativePath, fileName and mimeType are non-null, so reading them uses !!; only
            // subFolder may come back null.
            return FosProviderVideoData(
                relativePath = parcel.readString()!!,
                subFolder = parcel.readString(),
                fileName = parcel.readString()!!,
                mimeType = ProviderMime.valueOf(parcel.readString()!!),
                time = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<FosProviderVideoData?> {
            return arrayOfNulls(size)
        }
    }
}
