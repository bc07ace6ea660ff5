/*
 * Carries two required string navigation arguments, orderNo and orderStatus, for the unpaid order
 * detail screen. toBundle and toSavedStateHandle write both values under the same keys that
 * fromBundle and fromSavedStateHandle read back, so a key renamed on one side only makes the
 * matching reader throw. Both readers refuse to build a partial object: a missing key or a stored
 * null ends in IllegalArgumentException.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderUnpaidDetailFragmentArgs(
        val orderNo: String,
        val orderStatus: String
) : NavArgs {
    /**
     * Builds a new Bundle on every call; fromBundle on the result gives back an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderNo", this.orderNo)
        result.putString("orderStatus", this.orderStatus)
        return result
    }

    /**
     * Returns a new handle holding only these two entries, not tied to any existing saved state.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderNo", this.orderNo)
        result.set("orderStatus", this.orderStatus)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderUnpaidDetailFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(OrderUnpaidDetailFragmentArgs::class.java.classLoader)
            val __orderNo : String?
            if (bundle.containsKey("orderNo")) {
                __orderNo = bundle.getString("orderNo")
                if (__orderNo == null) {
                    throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
            }
            // orderNo has already passed its check here. For example, a bundle with orderNo = "A1"
            // but no orderStatus key fails at the else branch below.
            val __orderStatus : String?
            if (bundle.containsKey("orderStatus")) {
                __orderStatus = bundle.getString("orderStatus")
                if (__orderStatus == null) {
                    throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
            }
            return OrderUnpaidDetailFragmentArgs(__orderNo, __orderStatus)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderUnpaidDetailFragmentArgs {
            val __orderNo : String?
            if (savedStateHandle.contains("orderNo")) {
                // Reading the entry into a String? declaration gives the handle's generic getter
                // its type, and the null check below then narrows it to String.
                __orderNo = savedStateHandle["orderNo"]
                if (__orderNo == null) {
                    throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
            }
            val __orderStatus : String?
            if (savedStateHandle.contains("orderStatus")) {
                __orderStatus = savedStateHandle["orderStatus"]
                if (__orderStatus == null) {
                    throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
            }
            return OrderUnpaidDetailFragmentArgs(__orderNo, __orderStatus)
        }
    }
}
