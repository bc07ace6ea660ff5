/*
 * Carries one boolean navigation argument, stored under the key "isFloat", and converts it to and
 * from a Bundle or a SavedStateHandle. Both read paths fall back to false when the key is missing,
 * so callers may omit it.
 */
package com.daltavia.future.mall.fragment.shop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ShopFragmentArgs(
    val isFloat: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putBoolean("isFloat", this.isFloat)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("isFloat", this.isFloat)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): ShopFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            __bundle.setClassLoader(ShopFragmentArgs::class.java.classLoader)
            val __isFloat : Boolean
            if (__bundle.containsKey("isFloat")) {
                __isFloat = __bundle.getBoolean("isFloat")
            } else {
                __isFloat = false
            }
            return ShopFragmentArgs(__isFloat)
        }

        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): ShopFragmentArgs {
            val __isFloat : Boolean?
            if (__savedStateHandle.contains("isFloat")) {
                __isFloat = __savedStateHandle["isFloat"]
                // A SavedStateHandle can hold the key with a null value; this is rejected with an
                // exception rather than treated as false.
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
