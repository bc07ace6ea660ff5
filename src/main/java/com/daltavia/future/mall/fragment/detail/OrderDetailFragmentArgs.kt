/*
 * Carries the order number and order status passed to the order detail screen, and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "orderNo" and "orderStatus". A value
 * written by toBundle reads back through fromBundle into an equal instance, and toSavedStateHandle
 * pairs with fromSavedStateHandle the same way. Both readers throw IllegalArgumentException for a
 * missing key or a null value and never fill in a default.
 */
package com.daltavia.future.mall.fragment.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both values are required non-null strings. As a data class, two instances with the same number
 * and status are equal.
 */
data class OrderDetailFragmentArgs(
  val orderNo: String,
  val orderStatus: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderNo", this.orderNo)
    result.putString("orderStatus", this.orderStatus)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderNo", this.orderNo)
    result.set("orderStatus", this.orderStatus)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
      bundle.setClassLoader(OrderDetailFragmentArgs::class.java.getClassLoader())
      val __orderNo : String?
      if (bundle.containsKey("orderNo")) {
        __orderNo = bundle.getString("orderNo")
        if (__orderNo == null) {
          throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
      }
      val __orderStatus : String?
      if (bundle.containsKey("orderStatus")) {
        __orderStatus = bundle.getString("orderStatus")
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when both checks passed, so both locals are non-null here.
      return OrderDetailFragmentArgs(__orderNo, __orderStatus)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailFragmentArgs {
      val __orderNo : String?
      if (savedStateHandle.contains("orderNo")) {
        __orderNo = savedStateHandle["orderNo"]
        if (__orderNo == null) {
          throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
      }
      val __orderStatus : String?
      if (savedStateHandle.contains("orderStatus")) {
        __orderStatus = savedStateHandle["orderStatus"]
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
      }
      return OrderDetailFragmentArgs(__orderNo, __orderStatus)
    }
  }
}
