/*
 * Holds the three string arguments of the payment success screen, the order number, the paid
 * amount and the pay type, and moves them to and from a Bundle or a SavedStateHandle. Both
 * directions use the keys "orderNo", "money" and "payType", so a round trip returns an instance
 * equal to the first, since the data class compares all three fields. The factories check the keys
 * in that order and throw IllegalArgumentException at the first one that is missing or null, so a
 * Bundle that lacks both money and payType reports money.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three values are Strings, money included, so the amount is passed through as text and
 * nothing here parses it as a number.
 */
data class OrderPaySuccessFragmentArgs(
  val orderNo: String,
  val money: String,
  val payType: String
) : NavArgs {
  /**
   * Always writes all three keys, so fromBundle accepts any Bundle built here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderNo", this.orderNo)
    result.putString("money", this.money)
    result.putString("payType", this.payType)
    return result
  }

  /**
   * Writes the same keys into a new handle to match what fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["orderNo"] = this.orderNo
    result["money"] = this.money
    result["payType"] = this.payType
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderPaySuccessFragmentArgs {
      bundle.classLoader = OrderPaySuccessFragmentArgs::class.java.classLoader
      val __orderNo : String?
      if (bundle.containsKey("orderNo")) {
        __orderNo = bundle.getString("orderNo")
        if (__orderNo == null) {
          throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
      }
      // Money is checked after orderNo and before payType, and each check needs the key present
      // with a non-null string.
      val __money : String?
      if (bundle.containsKey("money")) {
        __money = bundle.getString("money")
        if (__money == null) {
          throw IllegalArgumentException("Argument \"money\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"money\" is missing and does not have an android:defaultValue")
      }
      val __payType : String?
      if (bundle.containsKey("payType")) {
        __payType = bundle.getString("payType")
        if (__payType == null) {
          throw IllegalArgumentException("Argument \"payType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payType\" is missing and does not have an android:defaultValue")
      }
      return OrderPaySuccessFragmentArgs(__orderNo, __money, __payType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderPaySuccessFragmentArgs {
      val __orderNo : String?
      if (savedStateHandle.contains("orderNo")) {
        __orderNo = savedStateHandle["orderNo"]
        if (__orderNo == null) {
          throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
      }
      val __money : String?
      if (savedStateHandle.contains("money")) {
        __money = savedStateHandle["money"]
        if (__money == null) {
          throw IllegalArgumentException("Argument \"money\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"money\" is missing and does not have an android:defaultValue")
      }
      val __payType : String?
      if (savedStateHandle.contains("payType")) {
        __payType = savedStateHandle["payType"]
        if (__payType == null) {
          throw IllegalArgumentException("Argument \"payType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payType\" is missing and does not have an android:defaultValue")
      }
      return OrderPaySuccessFragmentArgs(__orderNo, __money, __payType)
    }
  }
}
