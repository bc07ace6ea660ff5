/*
 * Holds the two required string navigation arguments, orderNo and orderStatus, and converts them
 * to and from a Bundle or a SavedStateHandle under the same two keys. Both read paths reject a
 * missing key or a null value with IllegalArgumentException. As a result, any instance built from
 * them carries two non-null strings.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailFinishFragmentArgs(
    val orderNo: String,
    val orderStatus: String
) : NavArgs {
    /**
     * Writes both values under keys that match the property names, which are the same keys
     * fromBundle reads back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderNo", this.orderNo)
        result.putString("orderStatus", this.orderStatus)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can rebuild an equal instance.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderNo", this.orderNo)
        result.set("orderStatus", this.orderStatus)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFinishFragmentArgs {
            // Lets the bundle resolve parcelled classes with this class's loader before any value
            // is read.
            bundle.setClassLoader(OrderDetailFinishFragmentArgs::class.java.classLoader)
            val __orderNo : String
            // A missing key and a present-but-null value both throw, each with its own message.
            // For example, a bundle holding only orderNo = "A1" fails at orderStatus.
            if (bundle.containsKey("orderNo")) {
                __orderNo = bundle.getString("orderNo") ?:
                        throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
            }
            val __orderStatus : String
            if (bundle.containsKey("orderStatus")) {
                __orderStatus = bundle.getString("orderStatus") ?:
                        throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
            }
            return OrderDetailFinishFragmentArgs(__orderNo, __orderStatus)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderDetailFinishFragmentArgs {
            // Declared nullable because the handle's lookup can yield null. The null check below
            // smart-casts it, so the constructor receives a non-null String.
            val __orderNo : String?
            if (savedStateHandle.contains("orderNo")) {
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
            return OrderDetailFinishFragmentArgs(__orderNo, __orderStatus)
        }
    }
}
