/*
 * Carries the single nullable id navigation argument and moves it to and from a Bundle or a
 * SavedStateHandle under the key "id". Reading requires the key to be present, though its value
 * may be null; an absent key throws IllegalArgumentException rather than falling back to a
 * default, so every route to the address form must pass id, even as null.
 */
package com.daltavia.future.pointsmall.fragment.address

import android.os.Build
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.annotation.RequiresApi
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddAddressFragmentArgs(
  val id: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  @CheckResult
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddAddressFragmentArgs {
      // Sets the class loader on the bundle before anything is read from it.
      bundle.setClassLoader(AddAddressFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return AddAddressFragmentArgs(__id)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddAddressFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return AddAddressFragmentArgs(__id)
    }
  }
}
