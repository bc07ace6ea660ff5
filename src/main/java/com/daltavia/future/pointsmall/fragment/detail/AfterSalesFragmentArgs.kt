/*
 * Holds the one required navigation argument, afterNo, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "afterNo". Both readers throw IllegalArgumentException when the
 * key is absent or its value is null, so any instance built through them holds a non-null string.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AfterSalesFragmentArgs(
    val afterNo: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("afterNo", this.afterNo)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("afterNo", this.afterNo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AfterSalesFragmentArgs {
            // Sets the class loader before reading, so values are unparcelled with the loader that
            // loaded this class.
            bundle.setClassLoader(AfterSalesFragmentArgs::class.java.classLoader)
            val __afterNo : String?
            if (bundle.containsKey("afterNo")) {
                __afterNo = bundle.getString("afterNo")
                // A key that is present but holds null is rejected separately from a missing key,
                // and each case gets its own error message.
                if (__afterNo == null) {
                    throw IllegalArgumentException("Argument \"afterNo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"afterNo\" is missing and does not have an android:defaultValue")
            }
            return AfterSalesFragmentArgs(__afterNo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AfterSalesFragmentArgs {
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
