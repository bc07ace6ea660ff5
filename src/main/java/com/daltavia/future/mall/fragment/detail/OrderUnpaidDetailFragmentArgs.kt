/*
 * Carries the two required string arguments of the unpaid-order detail screen, orderNo and
 * orderStatus. The writers toBundle and toSavedStateHandle and the readers fromBundle and
 * fromSavedStateHandle share the same key names. Either reader throws IllegalArgumentException at
 * the first key, checked orderNo then orderStatus, that is missing or maps to null. A successful
 * read yields non-null values only.
 */
package com.daltavia.future.mall.fragment.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderUnpaidDetailFragmentArgs(
  val orderNo: String,
  val orderStatus: String
) : NavArgs {
  /**
   * Each call returns a new Bundle; reading it back with fromBundle gives an equal instance.
   */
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
    fun fromBundle(bundle: Bundle): OrderUnpaidDetailFragmentArgs {
      // Set before reading so values unmarshal through this class's loader.
      bundle.classLoader = OrderUnpaidDetailFragmentArgs::class.java.classLoader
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
        // getString returns null both for a null stored value and for a value of another type, so
        // either case ends in the non-null error below.
        __orderStatus = bundle.getString("orderStatus")
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
      }
      return OrderUnpaidDetailFragmentArgs(__orderNo, __orderStatus)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderUnpaidDetailFragmentArgs {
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
      return OrderUnpaidDetailFragmentArgs(__orderNo, __orderStatus)
    }
  }
}
