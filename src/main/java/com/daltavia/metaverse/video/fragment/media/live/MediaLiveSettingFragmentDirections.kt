/*
 * Gives the live-setting page only the shared global action to the camera permission page,
 * delegated to the graph-level media directions.
 */
package com.daltavia.metaverse.video.fragment.media.live

import androidx.navigation.NavDirections
import com.daltavia.metaverse.video.FosMetaverseVideoNavMediaDirections

class MediaLiveSettingFragmentDirections private constructor() {
  companion object {
    fun fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment(): NavDirections =
        FosMetaverseVideoNavMediaDirections.fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment()
  }
}
