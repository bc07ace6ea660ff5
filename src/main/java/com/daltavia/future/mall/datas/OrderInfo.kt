/*
 * Holds one order line's item details as eight strings and lets Android pass them between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so adding, removing or reordering a
 * field means changing both places together.
 */
package com.daltavia.future.mall.datas

import android.os.Parcel
import android.os.Parcelable

class OrderInfo(var count: String, // 数量
                var color: String, // 颜色
                var attribute: String, // 属性
                var price: String,
                var imgUrl: String,
                var name: String,
                var skuGoodNo: String,
                var goodsNo: String
                // 商品编号
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here (count, color, attribute, price, imgUrl, name, skuGoodNo, goodsNo) is
     * the order createFromParcel reads in; a mismatch would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(color)
        parcel.writeString(attribute)
        parcel.writeString(price)
        parcel.writeString(imgUrl)
        parcel.writeString(name)
        parcel.writeString(skuGoodNo)
        parcel.writeString(goodsNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo> = object : Parcelable.Creator<OrderInfo> {
            override fun createFromParcel(parcel: Parcel): OrderInfo {
                // Each read uses !!, so a parcel holding a null string in any of the eight slots
                // throws a NullPointerException here.
                return OrderInfo(
                    count = parcel.readString()!!,
                    color = parcel.readString()!!,
                    attribute = parcel.readString()!!,
                    price = parcel.readString()!!,
                    imgUrl = parcel.readString()!!,
                    name = parcel.readString()!!,
                    skuGoodNo = parcel.readString()!!,
                    goodsNo = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<OrderInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
