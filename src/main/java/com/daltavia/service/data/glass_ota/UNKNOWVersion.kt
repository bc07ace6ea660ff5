/*
 * GlassVersion subtype that carries only a model name and parcels it as a single string.
 */
package com.daltavia.service.data.glass_ota

import android.os.Parcel
import android.os.Parcelable

data class UNKNOWVersion(override val modelName: String) : GlassVersion(modelName) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one string; createFromParcel reads exactly one back, and its !! throws if that
        // string was null.
        out.writeString(modelName)
    }

    companion object CREATOR : Parcelable.Creator<UNKNOWVersion> {
        override fun createFromParcel(parcel: Parcel): UNKNOWVersion {
            return UNKNOWVersion(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UNKNOWVersion?> {
            return arrayOfNulls(size)
        }
    }
}
