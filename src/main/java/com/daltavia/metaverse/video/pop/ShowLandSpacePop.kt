/*
 * A popup with no listeners or logic of its own: every lifecycle hook is empty, so it only shows
 * its inflated layout and enables outside touches.
 */
package com.daltavia.metaverse.video.pop

import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.metaverse.video.databinding.FosFutureMediaLandSpacePopBinding

class ShowLandSpacePop : FosPopWindow<FosFutureMediaLandSpacePopBinding>() {

    companion object {
        private const val TAG = "ShowLandSpacePop"
    }

    override fun onUiCreate() {
    }

    override fun onUiShow() {
    }

    override fun onUiDismiss() {
    }

    override fun isOutsideTouchable(): Boolean {
        return true
    }

}
