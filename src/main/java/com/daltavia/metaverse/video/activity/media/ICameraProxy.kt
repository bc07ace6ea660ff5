/*
 * Callbacks for camera screen input: beauty off and on, effect value changes, picture and video
 * clicks, and a FosCameraRotate setting.
 */
package com.daltavia.metaverse.video.activity.media

import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.gl.base.FosEffect

interface ICameraProxy {

    fun onBeautyNone()

    fun onBeautyOn()

    fun onTakePictureClick()

    fun onVideoClick()

    fun onBeautyValueChange(effect: FosEffect)

    fun onCameraRatio(ratio: FosCameraRotate)
}
