/*
 * Holds the actions that leave the camera permission page. Three carry no arguments and lead to
 * the USB camera, camera and live-setting pages, each wrapped in ActionOnlyNavDirections holding
 * only an action id. A fourth delegates to the graph-level global action that reopens the
 * permission page.
 */
package com.daltavia.metaverse.video.fragment.media.permission

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.metaverse.video.FosMetaverseVideoNavMediaDirections
import com.daltavia.metaverse.video.R

class CameraPermissionFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so the target page must not
     * require arguments.
     */
    fun fosMetaverseVideoActionFosMetaverseVideocamerapermissionfragmentToFosMetaverseVideoMediaCameraUsbFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.fos_metaverse_videoAction_fos_metaverse_videocamerapermissionfragment_to_fos_metaverse_video_media_camera_usb_fragment)

    fun fosMetaverseVideoActionFosMetaverseVideocamerapermissionfragmentToFosMetaverseVideoMediaCameraFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.fos_metaverse_videoAction_fos_metaverse_videocamerapermissionfragment_to_fos_metaverse_video_media_camera_fragment)

    fun fosMetaverseVideoActionFosMetaverseVideocamerapermissionfragmentToFosMetaverseVideoMediaLiveSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.fos_metaverse_videoAction_fos_metaverse_videocamerapermissionfragment_to_fos_metaverse_video_media_live_setting_fragment)

    fun fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment(): NavDirections =
        FosMetaverseVideoNavMediaDirections.fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment()
  }
}
