/*
 * Carries the address list screen's one boolean argument and converts it to and from a Bundle or
 * SavedStateHandle under the key orderDetailUpdateAddress. Both readers fall back to false when
 * the key is absent.
 */
package com.daltavia.future.mall.fragment.address

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddressListFragmentArgs(
  val orderDetailUpdateAddress: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("orderDetailUpdateAddress", this.orderDetailUpdateAddress)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderDetailUpdateAddress", this.orderDetailUpdateAddress)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddressListFragmentArgs {
      // Set before any read so the bundle unparcels with this class's loader.
      bundle.setClassLoader(AddressListFragmentArgs::class.java.classLoader)
      val __orderDetailUpdateAddress : Boolean
      // A missing key gives false, the constructor's default, so fromBundle(Bundle()) equals
      // AddressListFragmentArgs().
      if (bundle.containsKey("orderDetailUpdateAddress")) {
        __orderDetailUpdateAddress = bundle.getBoolean("orderDetailUpdateAddress")
      } else {
        __orderDetailUpdateAddress = false
      }
      return AddressListFragmentArgs(__orderDetailUpdateAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressListFragmentArgs {
      // Nullable because a SavedStateHandle can hold null under a present key; that case throws,
      // while an absent key yields false.
      val __orderDetailUpdateAddress : Boolean?
      if (savedStateHandle.contains("orderDetailUpdateAddress")) {
        __orderDetailUpdateAddress = savedStateHandle["orderDetailUpdateAddress"]
        if (__orderDetailUpdateAddress == null) {
          throw IllegalArgumentException("Argument \"orderDetailUpdateAddress\" of type boolean does not support null values")
        }
      } else {
        __orderDetailUpdateAddress = false
      }
      return AddressListFragmentArgs(__orderDetailUpdateAddress)
    }
  }
}
