/*
 * Parcelable glass version that carries a model name, a boot version and a version string as one
 * GlassVersion subtype.
 */
package com.daltavia.service.data.glass_ota

import android.os.Parcel
import android.os.Parcelable

data class FosGlassVersion(
    override val modelName: String,
    val bootVersion: String,
    val version: String,
) : GlassVersion(modelName) {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in createFromParcel: model name, boot version, version.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(modelName)
        out.writeString(bootVersion)
        out.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<FosGlassVersion> {
        override fun createFromParcel(parcel: Parcel): FosGlassVersion {
            // Reads the three strings in write order; each !! throws if a null string was written.
            return FosGlassVersion(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FosGlassVersion?> {
            return arrayOfNulls(size)
        }
    }
}
