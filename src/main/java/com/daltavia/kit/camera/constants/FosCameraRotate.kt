/*
 * Lists rotation angles and flips, and translates each one into the USB camera library's
 * RotateType.
 */
package com.daltavia.kit.camera.constants

import com.jiangdg.ausbc.render.env.RotateType

enum class FosCameraRotate {

    RATIO_0,

    RATIO_90,

    RATIO_180,

    RATIO_270,

    FLIP_UP_DOWN,

    FLIP_LEFT_RIGHT;

    /**
     * Maps each constant one-to-one; the exhaustive when makes any new constant need a RotateType.
     */
    fun getUsbRatio(): RotateType = when (this) {
        RATIO_0 -> RotateType.ANGLE_0
        RATIO_90 -> RotateType.ANGLE_90
        RATIO_180 -> RotateType.ANGLE_180
        RATIO_270 -> RotateType.ANGLE_270
        FLIP_UP_DOWN -> RotateType.FLIP_UP_DOWN
        FLIP_LEFT_RIGHT ->  RotateType.FLIP_LEFT_RIGHT
    }

}
