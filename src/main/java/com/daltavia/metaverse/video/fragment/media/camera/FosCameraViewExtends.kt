/*
 * Gives camera proxy implementations default helpers tied to the hosting activity: reading its
 * beauty effect list and registering the proxy on it so other fragments can reach the camera. Both
 * helpers depend on the host being a MediaActivity.
 */
package com.daltavia.metaverse.video.fragment.media.camera

import android.app.Activity
import com.daltavia.kit.camera.gl.base.FosEffect
import com.daltavia.metaverse.video.activity.media.ICameraProxy
import com.daltavia.metaverse.video.activity.media.MediaActivity
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityMediaBinding

interface FosCameraViewExtends : ICameraProxy {

    val activityViewBind: FosMetaverseVideoActivityMediaBinding

    /**
     * 美顏特效
     * @param activity Activity
     * @return MutableList<FosEffect>
     */
    fun getBeautyEffects(activity: Activity): MutableList<FosEffect> {
        // Any other activity gets a new empty list that is not stored anywhere.
        return if (activity is MediaActivity) {
            activity.beautyEffect
        } else
            mutableListOf()
    }

    //================================================================================
    //設定Camera
    //================================================================================
    /**
     * 與MediaActivity做橋接, 讓所有底下的fragment 能直接觸發 MediaCameraFragment.
     * @param activity Activity
     */
    fun onCameraResume(activity: Activity) {
        (activity as MediaActivity).cameraProxyFragment = this
    }
}
