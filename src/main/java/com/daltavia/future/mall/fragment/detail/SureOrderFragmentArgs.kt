/*
 * Holds the four navigation arguments for SureOrderFragment and converts them to and from a Bundle
 * or a SavedStateHandle. toBundle and toSavedStateHandle write each property under a key equal to
 * its name. fromBundle and fromSavedStateHandle read those same keys back, so the key strings on
 * both sides must stay identical. Both readers require all four keys to be present and throw
 * IllegalArgumentException for any missing one. They also throw on a null orderInfo or skuGoodNo,
 * while addressId may be null as long as its key exists.
 */
package com.daltavia.future.mall.fragment.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.daltavia.future.mall.datas.OrderInfo

/**
 * Because orderInfo is an Array, the data-class equals and hashCode compare that array by
 * reference, so two instances holding equal but separate arrays are not equal.
 */
data class SureOrderFragmentArgs(
  val orderInfo: Array<OrderInfo>,
  val buyNowUserOrder: Boolean,
  val skuGoodNo: String,
  val addressId: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // OrderInfo elements go in as a Parcelable array, and fromBundle casts each element back to
    // OrderInfo on the way out.
    result.putParcelableArray("orderInfo", this.orderInfo as Array<Parcelable>)
    result.putBoolean("buyNowUserOrder", this.buyNowUserOrder)
    result.putString("skuGoodNo", this.skuGoodNo)
    // putString stores the key even when addressId is null, which matters because fromBundle only
    // checks containsKey for this argument.
    result.putString("addressId", this.addressId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The array is stored as is; fromSavedStateHandle reads it back as Array<Parcelable> and casts
    // each element to OrderInfo.
    result.set("orderInfo", this.orderInfo)
    result.set("buyNowUserOrder", this.buyNowUserOrder)
    result.set("skuGoodNo", this.skuGoodNo)
    result.set("addressId", this.addressId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SureOrderFragmentArgs {
      // The class loader is set before any read so that unparcelling the OrderInfo array can
      // resolve that class.
      bundle.classLoader = SureOrderFragmentArgs::class.java.classLoader
      val __orderInfo : Array<OrderInfo>?
      if (bundle.containsKey("orderInfo")) {
        // An element that is not an OrderInfo makes the cast throw, rather than producing the
        // IllegalArgumentException used for a null array.
        val __orderInfoArray = bundle.getParcelableArray("orderInfo")?.map { it as OrderInfo }?.toTypedArray()
        if (__orderInfoArray != null) {
          __orderInfo = __orderInfoArray
        } else {
          throw IllegalArgumentException("Argument \"orderInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderInfo\" is missing and does not have an android:defaultValue")
      }
      val __buyNowUserOrder : Boolean
      if (bundle.containsKey("buyNowUserOrder")) {
        // The value is read as a primitive, so there is no null check here, unlike the boxed read
        // in fromSavedStateHandle.
        __buyNowUserOrder = bundle.getBoolean("buyNowUserOrder")
      } else {
        throw IllegalArgumentException("Required argument \"buyNowUserOrder\" is missing and does not have an android:defaultValue")
      }
      val __skuGoodNo : String?
      if (bundle.containsKey("skuGoodNo")) {
        __skuGoodNo = bundle.getString("skuGoodNo")
        if (__skuGoodNo == null) {
          throw IllegalArgumentException("Argument \"skuGoodNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"skuGoodNo\" is missing and does not have an android:defaultValue")
      }
      val __addressId : String?
      if (bundle.containsKey("addressId")) {
        // Only a missing key fails here; a key present with a null value gives addressId = null.
        __addressId = bundle.getString("addressId")
      } else {
        throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
      }
      return SureOrderFragmentArgs(__orderInfo, __buyNowUserOrder, __skuGoodNo, __addressId)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SureOrderFragmentArgs {
      val __orderInfo : Array<OrderInfo>?
      if (savedStateHandle.contains("orderInfo")) {
        val __orderInfoArray = savedStateHandle.get<Array<Parcelable>?>("orderInfo")?.map { it as OrderInfo }?.toTypedArray()
        if (__orderInfoArray != null) {
          __orderInfo = __orderInfoArray
        } else {
          throw IllegalArgumentException("Argument \"orderInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderInfo\" is missing and does not have an android:defaultValue")
      }
      val __buyNowUserOrder : Boolean?
      if (savedStateHandle.contains("buyNowUserOrder")) {
        // The value is read as a nullable Boolean so that a stored null can be detected and
        // rejected.
        __buyNowUserOrder = savedStateHandle["buyNowUserOrder"]
        if (__buyNowUserOrder == null) {
          throw IllegalArgumentException("Argument \"buyNowUserOrder\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buyNowUserOrder\" is missing and does not have an android:defaultValue")
      }
      val __skuGoodNo : String?
      if (savedStateHandle.contains("skuGoodNo")) {
        __skuGoodNo = savedStateHandle["skuGoodNo"]
        if (__skuGoodNo == null) {
          throw IllegalArgumentException("Argument \"skuGoodNo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"skuGoodNo\" is missing and does not have an android:defaultValue")
      }
      val __addressId : String?
      if (savedStateHandle.contains("addressId")) {
        // As in fromBundle, a stored null is accepted here and only an absent key throws.
        __addressId = savedStateHandle["addressId"]
      } else {
        throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
      }
      return SureOrderFragmentArgs(__orderInfo, __buyNowUserOrder, __skuGoodNo, __addressId)
    }
  }
}
