/*
 * Carries the single nullable "id" navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same "id" key. Both factory methods throw if the key is absent, but
 * they accept a key whose value is null.
 */
package com.daltavia.future.home.fragment.report

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FutureReportFragmentArgs(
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
        fun fromBundle(bundle: Bundle): FutureReportFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = FutureReportFragmentArgs::class.java.classLoader
            // A present key with a null value gives id = null, not an exception.
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return FutureReportFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FutureReportFragmentArgs {
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return FutureReportFragmentArgs(__id)
        }
    }
}
