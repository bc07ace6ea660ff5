/*
 * Builds the navigation directions that leave the USB camera page. One action sends a media path
 * and type to the preview page as string arguments. The other forwards to the shared global action
 * that opens the camera permission page. The private constructor means callers use only the
 * companion functions and hand the result to a NavController.
 */
package com.daltavia.metaverse.video.fragment.media.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltavia.metaverse.video.FosMetaverseVideoNavMediaDirections
import com.daltavia.metaverse.video.R

class MediaCameraUsbFragmentDirections private constructor() {
  private data class FosMetaverseVideoActionFosMetaverseVideoMediaCameraUsbFragmentToFosMetaverseVideopreviewfragment(
    val path: String,
    val type: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.fos_metaverse_videoAction_fos_metaverse_video_media_camera_usb_fragment_to_fos_metaverse_videopreviewfragment

    /**
     * A new Bundle is built on each read, and the keys "path" and "type" must match the argument
     * names the preview destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("path", this.path)
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    fun fosMetaverseVideoActionFosMetaverseVideoMediaCameraUsbFragmentToFosMetaverseVideopreviewfragment(path: String, type: String): NavDirections =
        FosMetaverseVideoActionFosMetaverseVideoMediaCameraUsbFragmentToFosMetaverseVideopreviewfragment(path = path, type = type)

    fun fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment(): NavDirections =
        FosMetaverseVideoNavMediaDirections.fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment()
  }
}
