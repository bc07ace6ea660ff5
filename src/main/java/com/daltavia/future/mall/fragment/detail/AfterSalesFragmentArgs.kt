/*
 * Carries the one required "afterNo" string argument of a navigation destination and moves it to
 * and from a Bundle or a SavedStateHandle under that same key. The two companion readers throw
 * IllegalArgumentException when the key is missing or holds null, so an instance they return
 * always has a non-null afterNo. Each writer's output reads back through its matching reader to an
 * equal instance.
 */
package com.daltavia.future.mall.fragment.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AfterSalesFragmentArgs(
  public val afterNo: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("afterNo", this.afterNo)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("afterNo", this.afterNo)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AfterSalesFragmentArgs {
      bundle.setClassLoader(AfterSalesFragmentArgs::class.java.getClassLoader())
      val __afterNo : String?
      if (bundle.containsKey("afterNo")) {
        __afterNo = bundle.getString("afterNo")
        // A key that is present but holds null is rejected separately from an absent key, so the
        // two messages tell the cases apart.
        if (__afterNo == null) {
          throw IllegalArgumentException("Argument \"afterNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"afterNo\" is missing and does not have an android:defaultValue")
      }
      return AfterSalesFragmentArgs(__afterNo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AfterSalesFragmentArgs {
      val __afterNo : String?
      if (savedStateHandle.contains("afterNo")) {
        __afterNo = savedStateHandle["afterNo"]
        if (__afterNo == null) {
          throw IllegalArgumentException("Argument \"afterNo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"afterNo\" is missing and does not have an android:defaultValue")
      }
      return AfterSalesFragmentArgs(__afterNo)
    }
  }
}
