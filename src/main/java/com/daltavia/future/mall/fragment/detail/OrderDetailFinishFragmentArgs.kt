/*
 * Holds the two required string navigation arguments, orderNo and orderStatus, and converts them
 * to and from a Bundle or a SavedStateHandle under the same key names. Both factory methods check
 * orderNo first and then orderStatus. Each throws IllegalArgumentException when a key is absent or
 * holds null, so every instance they build has two non-null values. The to methods write exactly
 * the keys that the from methods read back.
 */
package com.daltavia.future.mall.fragment.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailFinishFragmentArgs(
  val orderNo: String,
  val orderStatus: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderNo", this.orderNo)
    result.putString("orderStatus", this.orderStatus)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderNo", this.orderNo)
    result.set("orderStatus", this.orderStatus)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailFinishFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = OrderDetailFinishFragmentArgs::class.java.classLoader
      val __orderNo : String?
      if (bundle.containsKey("orderNo")) {
        __orderNo = bundle.getString("orderNo")
        // A key that is present but null fails with its own message, separate from the missing-key
        // case below.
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
      // This point is reached only when both values passed their checks.
      return OrderDetailFinishFragmentArgs(__orderNo, __orderStatus)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailFinishFragmentArgs {
      val __orderNo : String?
      if (savedStateHandle.contains("orderNo")) {
        // This is the same presence-then-null check as fromBundle, applied to the handle's stored
        // values.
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
      return OrderDetailFinishFragmentArgs(__orderNo, __orderStatus)
    }
  }
}
