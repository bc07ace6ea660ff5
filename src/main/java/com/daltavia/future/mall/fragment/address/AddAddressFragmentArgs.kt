/*
 * Holds the navigation argument for AddAddressFragment, a nullable address id, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "id". The key must exist in either source
 * even when its value is null. A missing key throws IllegalArgumentException, while a key that
 * maps to null gives an args object with id null.
 */
package com.daltavia.future.mall.fragment.address

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddAddressFragmentArgs(
    val id: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAddressFragmentArgs {
            // The class loader is set before any read so the bundle can unpack its values with
            // this module's classes.
            bundle.setClassLoader(AddAddressFragmentArgs::class.java.classLoader)
            val __id : String?
            if (bundle.containsKey("id")) {
                // getString may return null here when the key is stored with a null value, and
                // that is accepted.
                __id = bundle.getString("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return AddAddressFragmentArgs(__id)
        }

        @JvmStatic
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
