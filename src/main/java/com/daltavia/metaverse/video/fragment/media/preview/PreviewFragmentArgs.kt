/*
 * Carries the preview screen's two required string arguments through a Bundle under the keys
 * "path" and "type". toBundle writes both keys. fromBundle reads them back and throws
 * IllegalArgumentException when either one is absent or null, because neither has a default.
 */
package com.daltavia.metaverse.video.fragment.media.preview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * path of the captured or picked file; type is "video" or "image".
 */
data class PreviewFragmentArgs(
    val path: String,
    val type: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        result.putString("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewFragmentArgs {
            // The bundle's class loader is set to this class's own before any value is read from
            // it.
            bundle.classLoader = PreviewFragmentArgs::class.java.classLoader
            val path = bundle.getString("path")
                ?: throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            val type = bundle.getString("type")
                ?: throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            return PreviewFragmentArgs(path, type)
        }
    }
}
