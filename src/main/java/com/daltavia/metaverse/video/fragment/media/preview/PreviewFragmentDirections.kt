/*
 * Exposes, from the preview screen, the single global navigation action to the camera permission
 * screen by delegating to the media graph's directions object.
 */
package com.daltavia.metaverse.video.fragment.media.preview

import androidx.navigation.NavDirections

import com.daltavia.metaverse.video.FosMetaverseVideoNavMediaDirections

class PreviewFragmentDirections private constructor() {
  companion object {
    public fun fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment(): NavDirections =
        FosMetaverseVideoNavMediaDirections.fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment()
  }
}
