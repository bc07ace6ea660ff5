/*
 * Holds the single required integer navigation argument type and converts it to and from a Bundle
 * or a SavedStateHandle, always under the key "type".
 */
package com.daltavia.future.me.fragment.me.follow

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FutureFollowFragmentArgs(
  val type: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("type", this.type)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FutureFollowFragmentArgs {
      bundle.setClassLoader(FutureFollowFragmentArgs::class.java.classLoader)
      val __type : Int
      // Checked first because getInt returns 0 for an absent key, which would silently pick the
      // first tab instead of failing.
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return FutureFollowFragmentArgs(__type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FutureFollowFragmentArgs {
      val __type : Int?
      if (savedStateHandle.contains("type")) {
        // A key stored with an explicit null still passes contains, so the value is checked again
        // and rejected because type is a non-null Int.
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return FutureFollowFragmentArgs(__type)
    }
  }
}
