/*
 * Carries one Boolean navigation argument, isFloat, between the typed class and an untyped Bundle
 * or SavedStateHandle. toBundle and toSavedStateHandle write it under the key "isFloat", and the
 * two companion factories read it back from that same key.
 */
package com.daltavia.future.pointsmall.fragment.shop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopFragmentArgs(
    val isFloat: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFloat", this.isFloat)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFloat", this.isFloat)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ShopFragmentArgs::class.java.classLoader
            val __isFloat : Boolean
            if (bundle.containsKey("isFloat")) {
                __isFloat = bundle.getBoolean("isFloat")
            } else {
                // An absent key gives false, the same as the constructor default, so an empty
                // Bundle yields ShopFragmentArgs(false).
                __isFloat = false
            }
            return ShopFragmentArgs(__isFloat)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopFragmentArgs {
            val __isFloat : Boolean?
            if (savedStateHandle.contains("isFloat")) {
                __isFloat = savedStateHandle["isFloat"]
                // A key that is present but maps to null throws instead of falling back to false,
                // so only a missing key gets the default.
                if (__isFloat == null) {
                    throw IllegalArgumentException("Argument \"isFloat\" of type boolean does not support null values")
                }
            } else {
                __isFloat = false
            }
            return ShopFragmentArgs(__isFloat)
        }
    }
}
