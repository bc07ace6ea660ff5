/*
 * Moves the single required afterSalesNo navigation argument to and from a Bundle or a
 * SavedStateHandle under the same key. Both factory methods reject a missing key and a null value
 * with IllegalArgumentException, so a built instance always holds a non-null string.
 */
package com.daltavia.future.pointsmall.fragment.logistics

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LoginsticsInfoFragmentArgs(
  val afterSalesNo: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("afterSalesNo", this.afterSalesNo)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("afterSalesNo", this.afterSalesNo)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginsticsInfoFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(LoginsticsInfoFragmentArgs::class.java.getClassLoader())
      val __afterSalesNo : String?
      if (bundle.containsKey("afterSalesNo")) {
        __afterSalesNo = bundle.getString("afterSalesNo")
        if (__afterSalesNo == null) {
          throw IllegalArgumentException("Argument \"afterSalesNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"afterSalesNo\" is missing and does not have an android:defaultValue")
      }
      return LoginsticsInfoFragmentArgs(__afterSalesNo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginsticsInfoFragmentArgs {
      val __afterSalesNo : String?
      if (savedStateHandle.contains("afterSalesNo")) {
        // The generic lookup is typed as a nullable String, so the null check below is still
        // needed.
        __afterSalesNo = savedStateHandle["afterSalesNo"]
        if (__afterSalesNo == null) {
          throw IllegalArgumentException("Argument \"afterSalesNo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"afterSalesNo\" is missing and does not have an android:defaultValue")
      }
      return LoginsticsInfoFragmentArgs(__afterSalesNo)
    }
  }
}
