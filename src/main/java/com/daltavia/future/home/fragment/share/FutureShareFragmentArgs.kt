/*
 * Carries one nullable video id, stored under the key "id", into and out of a Bundle or a
 * SavedStateHandle. Reading from either source requires the key to exist. A key that is present
 * with a null value is accepted and gives a null id. A missing key throws
 * IllegalArgumentException.
 */
package com.daltavia.future.home.fragment.share

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FutureShareFragmentArgs(
    val id: String?,
) : NavArgs {

    /**
     * Uses the same literal key as ID, so the two must change together.
     */
    fun toBundle(): Bundle = Bundle().apply { putString("id", id) }


    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("id", id)
    }

    companion object {

        const val ID = "id"


        @JvmStatic
        fun fromBundle(bundle: Bundle): FutureShareFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = FutureShareFragmentArgs::class.java.classLoader
            // Checks for the key and not for its value, so a bundle holding "id" with a null value
            // passes.
            if (!bundle.containsKey(ID)) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val idRaw = bundle.getString(ID)
            return FutureShareFragmentArgs(idRaw)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FutureShareFragmentArgs {
            if (!savedStateHandle.contains(ID)) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val idRaw = savedStateHandle.get<String?>(ID)
            return FutureShareFragmentArgs(idRaw)
        }
    }
}
