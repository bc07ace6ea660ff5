/*
 * Holds a dialog's layout settings, namely size, custom view id, outside-touch cancelling, dim
 * amount and gravity. It writes them into a Parcel and reads them back, so they can be passed
 * wherever a Parcelable is accepted.
 */
package com.daltavia.kit.component.base.dialog.abstracts.alert

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup

data class FosDialogLayoutParam(
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var customViewId: Int = 0,
    var isCancelableOutside: Boolean = false,
    var dimAmount: Float = 0.6f,
    var gravity: Int = Gravity.TOP,
    var isCustomView: Boolean = false
) : Parcelable {

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel. Booleans are stored as the
     * ints 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(customViewId)
        parcel.writeInt(if (isCancelableOutside) 1 else 0)
        parcel.writeFloat(dimAmount)
        parcel.writeInt(gravity)
        parcel.writeInt(if (isCustomView) 1 else 0)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<FosDialogLayoutParam> {
        override fun createFromParcel(parcel: Parcel): FosDialogLayoutParam {
            // Reads the fields in the same order as writeToParcel. Any nonzero int becomes true
            // for the two boolean fields.
            return FosDialogLayoutParam(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FosDialogLayoutParam?> {
            return arrayOfNulls(size)
        }
    }
}
