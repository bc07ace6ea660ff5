/*
 * Gives a navigation action without arguments that leads to the camera permission fragment by its
 * global action id. The class cannot be instantiated.
 */
package com.daltavia.metaverse.video

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class FosMetaverseVideoNavMediaDirections private constructor() {
    public companion object {
        public fun
            fosMetaverseVideoActionGlobalFosMetaverseVideocamerapermissionfragment(): NavDirections
            =
                ActionOnlyNavDirections(R.id.fos_metaverse_videoAction_global_fos_metaverse_videocamerapermissionfragment)
    }
}
