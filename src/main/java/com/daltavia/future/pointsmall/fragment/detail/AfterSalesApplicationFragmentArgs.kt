/*
 * Carries the two arguments of the after-sales application screen between navigation and that
 * screen: an OrderInfo under the key "orderIndo" and an order number string under "orderNo".
 * toBundle and toSavedStateHandle write both keys, and fromBundle and fromSavedStateHandle read
 * them back, so the key strings on both sides must stay identical. Both arguments are required and
 * non-null, and reading throws IllegalArgumentException when a key is absent or holds null.
 * OrderInfo must implement Parcelable or Serializable; otherwise every method throws
 * UnsupportedOperationException.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.daltavia.future.pointsmall.datas.OrderInfo
import java.io.Serializable

data class AfterSalesApplicationFragmentArgs(
  public val orderIndo: OrderInfo,
  public val orderNo: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so an OrderInfo that implements both is stored as
    // a Parcelable.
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

  /**
   * Works like toBundle but fills a SavedStateHandle with the same two keys and the same type
   * check.
   */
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
      // Sets this class's loader on the bundle so that the bundle can rebuild the OrderInfo
      // instance when it is unmarshalled, because the default loader may not find app classes.
      bundle.setClassLoader(AfterSalesApplicationFragmentArgs::class.java.getClassLoader())
      val __orderIndo : OrderInfo?
      if (bundle.containsKey("orderIndo")) {
        if (Parcelable::class.java.isAssignableFrom(OrderInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderInfo::class.java)) {
          // A value of another type fails this cast with ClassCastException, while a null value
          // passes the cast and is rejected just below.
          __orderIndo = bundle.get("orderIndo") as OrderInfo?
          if (__orderIndo == null) {
            throw IllegalArgumentException("Argument \"orderIndo\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(OrderInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderIndo\" is missing and does not have an android:defaultValue")
      }
      val __orderNo : String?
      if (bundle.containsKey("orderNo")) {
        __orderNo = bundle.getString("orderNo")
        if (__orderNo == null) {
          throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only after both values have passed their checks, so both are non-null
      // here.
      return AfterSalesApplicationFragmentArgs(__orderIndo, __orderNo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AfterSalesApplicationFragmentArgs {
      // Makes the same checks and throws the same errors as fromBundle, but reads from the handle
      // and needs no class loader.
      val __orderIndo : OrderInfo?
      if (savedStateHandle.contains("orderIndo")) {
        if (Parcelable::class.java.isAssignableFrom(OrderInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderInfo::class.java)) {
          __orderIndo = savedStateHandle.get<OrderInfo?>("orderIndo")
          if (__orderIndo == null) {
            throw IllegalArgumentException("Argument \"orderIndo\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(OrderInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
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
