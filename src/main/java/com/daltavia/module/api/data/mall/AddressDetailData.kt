/*
 * Holds one address record as eight strings and, through @Parcelize, can be written into an
 * Android Parcel; equals and hashCode are written out by hand over the same eight fields, so equal
 * records hash alike.
 */
package com.daltavia.module.api.data.mall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @description:  地址详情
 */
@Parcelize
data class AddressDetailData(
    val address: String,
    val area: String,
    val city: String,
    val id: String,
    val isdefault: String,
    val phone: String,
    val provinces: String,
    val realname: String
) : Parcelable {

    // Only instances of exactly this class compare equal
    override fun equals(other: Any?): Boolean {
        // A same-reference match skips every field check.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AddressDetailData

        // Fields are compared with String equality; the first mismatch returns false.
        if (address != other.address) return false
        if (area != other.area) return false
        if (city != other.city) return false
        if (id != other.id) return false
        if (isdefault != other.isdefault) return false
        if (phone != other.phone) return false
        if (provinces != other.provinces) return false
        if (realname != other.realname) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field hash as result = 31 * result + next, so field order matters and Int
        // overflow simply wraps.
        var result = address.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + isdefault.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + provinces.hashCode()
        result = 31 * result + realname.hashCode()
        return result
    }
}
