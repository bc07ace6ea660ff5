/*
 * Carries the three string arguments of the pay-success screen (orderNo, money, payType) between a
 * navigation call and the fragment that receives them. toBundle and toSavedStateHandle write each
 * value under a key spelled like its property. fromBundle and fromSavedStateHandle read the same
 * keys back, so the key strings in all four methods must stay identical. Every argument is
 * required and non-null: a reader throws IllegalArgumentException at the first key that is absent
 * or holds null, checked in the order orderNo, money, payType.
 */
package com.daltavia.future.mall.fragment.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * money is held as a plain String and passed through unchanged; nothing here parses or formats it.
 */
data class OrderPaySuccessFragmentArgs(
  val orderNo: String,
  val money: String,
  val payType: String
) : NavArgs {
  /**
   * Builds a new Bundle on each call, so fromBundle(args.toBundle()) returns an instance equal to
   * args.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderNo", this.orderNo)
    result.putString("money", this.money)
    result.putString("payType", this.payType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderNo", this.orderNo)
    result.set("money", this.money)
    result.set("payType", this.payType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderPaySuccessFragmentArgs {
      // The class loader is set before any value is read, so anything unmarshalled from the bundle
      // resolves through this class's loader.
      bundle.classLoader = OrderPaySuccessFragmentArgs::class.java.classLoader
      val __orderNo : String?
      if (bundle.containsKey("orderNo")) {
        __orderNo = bundle.getString("orderNo")
        // A key that is present but maps to null, for example after putString("orderNo", null), is
        // rejected with its own message, separate from the missing-key case.
        if (__orderNo == null) {
          throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
      }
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
      // Reached only when all three checks pass, so the nullable locals smart-cast to String here.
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
