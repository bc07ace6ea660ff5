/*
 * Carries the media page's navigation arguments through a Bundle under the keys "type" and
 * "position". type is required, and position falls back to -1 when absent.
 */
package com.daltavia.future.home.fragment.media_page

import android.os.Bundle
import androidx.navigation.NavArgs

data class MediaPageFragmentArgs(
    val type: Int,
    val position: Int = -1,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("type", type)
        putInt("position", position)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaPageFragmentArgs {
            bundle.classLoader = MediaPageFragmentArgs::class.java.classLoader
            // Fails fast when type is absent, because the Int has no default to fall back on.
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return MediaPageFragmentArgs(bundle.getInt("type"), bundle.getInt("position", -1))
        }
    }
}
