/*
 * Carries the two string arguments that open the order detail screen, an order number and an order
 * status, and converts them to and from a Bundle or a SavedStateHandle under the keys "orderNo"
 * and "orderStatus". The to- methods and the from- factories use the same keys, so a value written
 * by toBundle reads back through fromBundle as an equal instance. Both factories reject a missing
 * key or a null value with IllegalArgumentException, so every instance they build holds two
 * non-null strings.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailFragmentArgs(
  val orderNo: String,
  val orderStatus: String
) : NavArgs {
  /**
   * Builds a new Bundle on each call; the pay success screen places one under the "bundle" intent
   * extra when it opens the detail activity.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderNo", this.orderNo)
    result.putString("orderStatus", this.orderStatus)
    return result
  }

  /**
   * Writes the same two keys as toBundle, so fromSavedStateHandle can read the result back
   * unchanged.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["orderNo"] = this.orderNo
    result["orderStatus"] = this.orderStatus
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
      bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
      // An absent key and a key holding null both throw, but with different messages, so the
      // message tells which of the two cases occurred.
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
      return OrderDetailFragmentArgs(__orderNo, __orderStatus)
    }

    /**
     * Unlike fromBundle, sets no class loader and reads through the handle's get operator; the
     * checks are the same and the messages lack only the final period.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailFragmentArgs {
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
