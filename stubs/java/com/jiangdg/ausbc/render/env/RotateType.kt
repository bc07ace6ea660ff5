// Stand-in for the AndroidUSBCamera library (com.jiangdg.ausbc, JitPack only, not on Maven Central):
// the preview rotation types the app maps its FosCameraRotate onto.
package com.jiangdg.ausbc.render.env

enum class RotateType {
    ANGLE_0,
    ANGLE_90,
    ANGLE_180,
    ANGLE_270,
    FLIP_UP_DOWN,
    FLIP_LEFT_RIGHT
}
