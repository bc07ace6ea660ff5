/*
 * Navigation directions from the camera screen. The global action to the camera permission screen
 * is delegated to the media graph's directions. The action to the preview screen carries a path
 * and a type as string arguments.
 */
package com.daltavia.metaverse.video.fragment.media.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltavia.metaverse.video.FosMetaverseVideoNavMediaDirections
import com.daltavia.metaverse.video.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class MediaCameraFragmentDirections private constructor() {
  /**
   * Pairs the preview action id with its two arguments.
   */
  private data class FosMetaverseVideoActionFosMetaverseVideoMediaCameraFragmentToFosMetaverseVideopreviewfragment(
    public val path: String,
    public val type: String
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.fos_metaverse_videoAction_fos_metaverse_video_media_camera_fragment_to_fos_metaverse_videopreviewfragment

    /**
     * Builds a new Bundle on each read, under the keys "path" and "type" that the preview screen's
     * arguments must match.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("path", this.path)
      result.putString("type", this.type)
      return result
    }
  }

  companion object {
    public fun fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment():
        NavDirections = FosMetaverseVideoNavMediaDirections.fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment()

    public
        fun fosMetaverseVideoActionFosMetaverseVideoMediaCameraFragmentToFosMetaverseVideopreviewfragment(
      path: String,
      type: String
    ): NavDirections =
        FosMetaverseVideoActionFosMetaverseVideoMediaCameraFragmentToFosMetaverseVideopreviewfragment(path,
            type)
  }
}
