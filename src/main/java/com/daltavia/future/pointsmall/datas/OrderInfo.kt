/*
 * Holds one ordered item's details as eight strings and lets Android pass it between components
 * inside a Parcel. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel
 * reads them back in that same order into the constructor, so any field added or moved must change
 * in all three places together.
 */
package com.daltavia.future.pointsmall.datas

import android.os.Parcel
import android.os.Parcelable

class OrderInfo (
    var count: String,
    var color: String,
    var attribute: String,
    var price: String,
    var imgUrl:String,
    var name: String,
    var skuGoodNo: String,
    var goodsNo: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.count)
        out.writeString(this.color)
        out.writeString(this.attribute)
        out.writeString(this.price)
        out.writeString(this.imgUrl)
        out.writeString(this.name)
        out.writeString(this.skuGoodNo)
        out.writeString(this.goodsNo)
    }

    class Creator : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            // Each !! holds for parcels made by writeToParcel, since every field is a non-null
            // String.
            return OrderInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo> = Creator()
    }

}
