/*
 * Carries the one boolean argument, orderDetailUpdateAddress, into the address list and converts
 * it to and from a Bundle or a SavedStateHandle under the same key. Both readers fall back to
 * false when the key is absent.
 */
package com.daltavia.future.pointsmall.fragment.address

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddressListFragmentArgs(
  val orderDetailUpdateAddress: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("orderDetailUpdateAddress", this.orderDetailUpdateAddress)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderDetailUpdateAddress", this.orderDetailUpdateAddress)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddressListFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(AddressListFragmentArgs::class.java.classLoader)
      val __orderDetailUpdateAddress : Boolean
      if (bundle.containsKey("orderDetailUpdateAddress")) {
        __orderDetailUpdateAddress = bundle.getBoolean("orderDetailUpdateAddress")
      } else {
        __orderDetailUpdateAddress = false
      }
      return AddressListFragmentArgs(__orderDetailUpdateAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressListFragmentArgs {
      val __orderDetailUpdateAddress : Boolean?
      if (savedStateHandle.contains("orderDetailUpdateAddress")) {
        __orderDetailUpdateAddress = savedStateHandle["orderDetailUpdateAddress"]
        // A key that is present but holds null is rejected with an exception instead of falling
        // back to false, unlike an absent key.
        if(__orderDetailUpdateAddress == null) {
          throw IllegalArgumentException("Argument \"orderDetailUpdateAddress\" of type boolean does not support null values")
        }
      } else {
        __orderDetailUpdateAddress = false
      }
      return AddressListFragmentArgs(__orderDetailUpdateAddress)
    }
  }
}
