/*
 * Holds the cover screen's two required string arguments, coverPath and type, and converts them to
 * and from a Bundle or a SavedStateHandle. Writing and reading use the same two keys, so toBundle
 * followed by fromBundle gives an equal object. Both readers throw IllegalArgumentException when a
 * key is absent or holds null, because neither argument has a default value.
 */
package com.daltavia.metaverse.video.fragment.media.public_

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The fragment gets this through navArgs(), which builds it from the fragment's arguments Bundle.
 * Of the two fields, the fragment shown reads only coverPath.
 */
data class VideoCoverFragmentArgs(
    val coverPath: String,
    val type: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("coverPath", this.coverPath)
        result.putString("type", this.type)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("coverPath", this.coverPath)
        result.set("type", this.type)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCoverFragmentArgs {
            // Sets this class's loader on the Bundle before anything is read, so its contents are
            // unparcelled with the app's classes.
            bundle.classLoader = VideoCoverFragmentArgs::class.java.classLoader
            val coverPath: String
            // containsKey separates a missing key from a key that is present with a null value.
            // Each case throws with its own message, so a caller can tell them apart.
            if (bundle.containsKey("coverPath")) {
                coverPath = bundle.getString("coverPath")
                    ?: throw IllegalArgumentException("Argument \"coverPath\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"coverPath\" is missing and does not have an android:defaultValue")
            }
            val type: String
            if (bundle.containsKey("type")) {
                type = bundle.getString("type")
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return VideoCoverFragmentArgs(coverPath, type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoCoverFragmentArgs {
            val coverPath: String
            // Follows the same order as fromBundle: contains first, then a typed read whose null
            // result is rejected. A handle from toSavedStateHandle therefore reads back equal.
            if (savedStateHandle.contains("coverPath")) {
                val value: String? = savedStateHandle["coverPath"]
                coverPath = value ?: throw IllegalArgumentException("Argument \"coverPath\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"coverPath\" is missing and does not have an android:defaultValue")
            }
            val type: String
            if (savedStateHandle.contains("type")) {
                val value: String? = savedStateHandle["type"]
                type = value ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return VideoCoverFragmentArgs(coverPath, type)
        }
    }
}
