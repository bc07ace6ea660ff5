/*
 * Carries the four arguments of the order-confirmation screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same four string keys. The to-methods write every field
 * as it is, including a null addressId. The from-methods rebuild the object and throw
 * IllegalArgumentException when a key is absent or a non-null value is null. orderInfo,
 * buyNowUserOrder and skuGoodNo must be present and non-null; addressId's key must be present, but
 * its value may be null.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.daltavia.future.pointsmall.datas.OrderInfo

/**
 * Being a data class with an Array field, equals and hashCode compare orderInfo by reference, so
 * two instances holding equal orders in different arrays are not equal.
 */
data class SureOrderFragmentArgs(
    val orderInfo: Array<OrderInfo>,
    val buyNowUserOrder: Boolean,
    val skuGoodNo: String,
    val addressId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key strings here must match the ones fromBundle reads, or reading back fails with a
        // missing-argument exception.
        result.putParcelableArray("orderInfo", this.orderInfo)
        result.putBoolean("buyNowUserOrder", this.buyNowUserOrder)
        result.putString("skuGoodNo", this.skuGoodNo)
        result.putString("addressId", this.addressId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same keys and values as toBundle, so fromSavedStateHandle can read this handle
        // back.
        result.set("orderInfo", this.orderInfo)
        result.set("buyNowUserOrder", this.buyNowUserOrder)
        result.set("skuGoodNo", this.skuGoodNo)
        result.set("addressId", this.addressId)
        return result
    }

    @SuppressLint("NewApi")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SureOrderFragmentArgs {
            // The class loader must be set before the array is read so the OrderInfo elements can
            // be unparcelled.
            bundle.setClassLoader(SureOrderFragmentArgs::class.java.classLoader)
            val orderInfo: Array<OrderInfo>?
            if (bundle.containsKey("orderInfo")) {
                val parcelables = bundle.getParcelableArray("orderInfo")
                if (parcelables != null) {
                    // getParcelableArray returns Array<Parcelable>, which cannot be cast to
                    // Array<OrderInfo> as a whole, so each element is cast on its own. A
                    // ClassCastException is thrown if any element is not an OrderInfo. An empty
                    // array gives an empty orderInfo, which is accepted.
                    var infos = ArrayList<OrderInfo>(parcelables.size)
                    var index = 0
                    val size = parcelables.size
                    while (index < size) {
                        val parcelable = parcelables[index]
                        infos.add(parcelable as OrderInfo)
                        ++index
                    }

                    orderInfo = infos.toTypedArray()
                } else {
                    orderInfo = null
                }

                // Reached only when the key exists but holds null.
                if (orderInfo == null) {
                    throw IllegalArgumentException("Argument \"orderInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderInfo\" is missing and does not have an android:defaultValue")
            }

            // getBoolean returns false for a missing key, so containsKey is checked first to tell
            // a missing value from a real false.
            val buyNowUserOrder = if (bundle.containsKey("buyNowUserOrder")) {
                bundle.getBoolean("buyNowUserOrder")
            } else {
                throw IllegalArgumentException("Required argument \"buyNowUserOrder\" is missing and does not have an android:defaultValue")
            }

            val skuGoodNo: String?
            if (bundle.containsKey("skuGoodNo")) {
                skuGoodNo = bundle.getString("skuGoodNo")
                if (skuGoodNo == null) {
                    throw IllegalArgumentException("Argument \"skuGoodNo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"skuGoodNo\" is missing and does not have an android:defaultValue")
            }

            // Only the key must exist; getString may then return null, which the nullable
            // addressId accepts.
            if (!bundle.containsKey("addressId")) {
                throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
            }

            return SureOrderFragmentArgs(orderInfo, buyNowUserOrder, skuGoodNo, bundle.getString("addressId"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SureOrderFragmentArgs {
            val orderInfo: Array<OrderInfo>?
            if (savedStateHandle.contains("orderInfo")) {
                // The element cast below still checks each item, so a stored array of another
                // Parcelable type fails there.
                val parcelables = savedStateHandle.get<Array<Parcelable>>("orderInfo")
                if (parcelables != null) {
                    var infos = ArrayList<OrderInfo>(parcelables.size)
                    var index = 0
                    val size = parcelables.size
                    while (index < size) {
                        val parcelable = parcelables[index]
                        infos.add(parcelable as OrderInfo)
                        ++index
                    }

                    orderInfo = infos.toTypedArray()
                } else {
                    orderInfo = null
                }

                if (orderInfo == null) {
                    throw IllegalArgumentException("Argument \"orderInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderInfo\" is missing and does not have an android:defaultValue")
            }

            val buyNowUserOrder: Boolean
            if (savedStateHandle.contains("buyNowUserOrder")) {
                // A stored null is rejected because the field is a non-null Boolean.
                buyNowUserOrder = savedStateHandle.get<Boolean>("buyNowUserOrder") ?: throw IllegalArgumentException(
                    "Argument \"buyNowUserOrder\" of type boolean does not support null values"
                )
            } else {
                throw IllegalArgumentException("Required argument \"buyNowUserOrder\" is missing and does not have an android:defaultValue")
            }

            val skuGoodNo: String?
            if (savedStateHandle.contains("skuGoodNo")) {
                skuGoodNo = savedStateHandle.get<String>("skuGoodNo")
                if (skuGoodNo == null) {
                    throw IllegalArgumentException("Argument \"skuGoodNo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"skuGoodNo\" is missing and does not have an android:defaultValue")
            }

            // As in fromBundle, a present key holding null is a valid addressId.
            if (!savedStateHandle.contains("addressId")) {
                throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
            }

            return SureOrderFragmentArgs(orderInfo, buyNowUserOrder, skuGoodNo, savedStateHandle.get<String>("addressId"))
        }
    }
}
