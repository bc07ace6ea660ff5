/*
 * Moves the one required afterSalesNo argument between a Bundle or a SavedStateHandle and a typed
 * object. toBundle and toSavedStateHandle write it under the key "afterSalesNo". fromBundle and
 * fromSavedStateHandle read it back under that key and throw IllegalArgumentException if the key
 * is missing or holds null, so every instance they return has a non-null value.
 */
package com.daltavia.future.mall.fragment.logistics

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LogisticsInfoFragmentArgs(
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
        fun fromBundle(bundle: Bundle): LogisticsInfoFragmentArgs {
            // The Bundle is given this class's loader before any value is read from it.
            bundle.setClassLoader(LogisticsInfoFragmentArgs::class.java.classLoader)
            val __afterSalesNo : String?
            if (bundle.containsKey("afterSalesNo")) {
                __afterSalesNo = bundle.getString("afterSalesNo")
                if (__afterSalesNo == null) {
                    throw IllegalArgumentException("Argument \"afterSalesNo\" is marked as non-null"
                            + " but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"afterSalesNo\" is missing and"
                        + " does not have an android:defaultValue")
            }
            return LogisticsInfoFragmentArgs(__afterSalesNo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LogisticsInfoFragmentArgs {
            val __afterSalesNo : String?
            if (savedStateHandle.contains("afterSalesNo")) {
                // The value is read as a nullable String, and the null check below turns it into a
                // non-null argument.
                __afterSalesNo = savedStateHandle["afterSalesNo"]
                if (__afterSalesNo == null) {
                    throw IllegalArgumentException("Argument \"afterSalesNo\" is marked as non-null"
                            + " but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"afterSalesNo\" is missing and"
                        + " does not have an android:defaultValue")
            }
            return LogisticsInfoFragmentArgs(__afterSalesNo)
        }
    }
}
