/*
 * Holds the two required navigation arguments for the after-sales application screen: an OrderInfo
 * and an order number. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * orderIndo and orderNo. The write methods choose Parcelable or Serializable storage by checking
 * OrderInfo's class at runtime. The read methods throw IllegalArgumentException for a missing key
 * or a null value, so the resulting object never holds nulls.
 */
package com.daltavia.future.mall.fragment.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.daltavia.future.mall.datas.OrderInfo

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class AfterSalesApplicationFragmentArgs(
  val orderIndo: OrderInfo,
  val orderNo: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored with
    // putParcelable; a type implementing neither makes this method throw
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(OrderInfo::class.java)) {
      result.putParcelable("orderIndo", this.orderIndo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderInfo::class.java)) {
      result.putSerializable("orderIndo", this.orderIndo as Serializable)
    } else {
      throw UnsupportedOperationException(OrderInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("orderNo", this.orderNo)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderInfo::class.java)) {
      result.set("orderIndo", this.orderIndo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderInfo::class.java)) {
      result.set("orderIndo", this.orderIndo as Serializable)
    } else {
      throw UnsupportedOperationException(OrderInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("orderNo", this.orderNo)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AfterSalesApplicationFragmentArgs {
      // Setting the class loader before any read lets the bundle unmarshal the app's OrderInfo
      // class and not only framework types.
      bundle.setClassLoader(AfterSalesApplicationFragmentArgs::class.java.classLoader)
      val __orderIndo : OrderInfo?
      if (bundle.containsKey("orderIndo")) {
        if (Parcelable::class.java.isAssignableFrom(OrderInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderInfo::class.java)) {
          // An untyped get followed by a cast reads the value whether toBundle stored it as
          // Parcelable or as Serializable.
          __orderIndo = bundle.get("orderIndo") as OrderInfo?
        } else {
          throw UnsupportedOperationException(OrderInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, because the constructor
        // parameter is non-nullable.
        if (__orderIndo == null) {
          throw IllegalArgumentException("Argument \"orderIndo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderIndo\" is missing and does not have an android:defaultValue")
      }
      val __orderNo : String?
      if (bundle.containsKey("orderNo")) {
        // getString yields null when the stored entry is null, and the check below turns that into
        // an exception.
        __orderNo = bundle.getString("orderNo")
        if (__orderNo == null) {
          throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
      }
      return AfterSalesApplicationFragmentArgs(__orderIndo, __orderNo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AfterSalesApplicationFragmentArgs {
      // orderIndo is checked before orderNo, so if both keys are missing the exception names
      // orderIndo.
      val __orderIndo : OrderInfo?
      if (savedStateHandle.contains("orderIndo")) {
        if (Parcelable::class.java.isAssignableFrom(OrderInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderInfo::class.java)) {
          // The typed get returns the stored object as OrderInfo, or null, which the following
          // check rejects.
          __orderIndo = savedStateHandle.get<OrderInfo?>("orderIndo")
        } else {
          throw UnsupportedOperationException(OrderInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderIndo == null) {
          throw IllegalArgumentException("Argument \"orderIndo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderIndo\" is missing and does not have an android:defaultValue")
      }
      val __orderNo : String?
      if (savedStateHandle.contains("orderNo")) {
        __orderNo = savedStateHandle.get<String?>("orderNo")
        if (__orderNo == null) {
          throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
      }
      return AfterSalesApplicationFragmentArgs(__orderIndo, __orderNo)
    }
  }
}
