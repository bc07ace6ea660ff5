/*
 * Takes image-loader results for the MediaActivity album thumbnail and applies them to the view on
 * the main thread.
 */
package com.daltavia.metaverse.video.activity.media

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.daltavia.kit.component.glide.ILoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentMediaLoadListener(private val activity: MediaActivity) :
    ILoader.OnLoadedResultListener {

    override fun onLoadedSuccess(bitmap: Bitmap?) {
        // Launched in the activity's lifecycle scope, so the work is cancelled once the activity
        // is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            with(activity.bind) {
                ivCameraAlbum.canShowImageBorder = true
                ivCameraAlbum.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * On failure the thumbnail's animation is stopped and no image is set.
     */
    override fun onLoadedFailed(error: Exception?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            with(activity.bind) {
                ivCameraAlbum.cancelAnimation()
            }
        }
    }
}
