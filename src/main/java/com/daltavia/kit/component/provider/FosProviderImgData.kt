/*
 * Image entry implementing IProviderData with hand-written Parcelable support. writeToParcel and
 * Creator must read and write the same fields in the same order. The static CREATOR hands Android
 * the Creator that rebuilds instances.
 */
package com.daltavia.kit.component.provider

import android.os.Parcel
import android.os.Parcelable

data class FosProviderImgData(
    override val relativePath: String,
    override val subFolder: String?,
    override val fileName: String,
    override val time: Long,
    override val mimeType: ProviderMime,
    val width: Int = 0,
    val height: Int = 0
) : IProviderData, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, or every later
     * field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(relativePath)
            writeString(subFolder)
            writeString(fileName)
            writeLong(time)
            // The enum is stored by constant name; reading it back with valueOf throws
            // IllegalArgumentException if no constant has that name.
            writeString(mimeType.name)
            writeInt(width)
            writeInt(height)
        }
    }

    class Creator : Parcelable.Creator<FosProviderImgData> {
        override fun createFromParcel(parcel: Parcel): FosProviderImgData {
            return FosProviderImgData(
                relativePath = parcel.readString()!!,
                subFolder = parcel.readString(),
                fileName = parcel.readString()!!,
                time = parcel.readLong(),
                mimeType = ProviderMime.valueOf(parcel.readString()!!),
                width = parcel.readInt(),
                height = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FosProviderImgData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FosProviderImgData> = Creator()
    }
}
