// Stand-in for the AndroidUSBCamera library (com.jiangdg.ausbc, JitPack only, not on Maven Central):
// the USB camera handle. No USB camera exists here, so no instance of it is ever made.
package com.jiangdg.ausbc

import com.jiangdg.ausbc.render.env.RotateType

class MultiCameraClient {
    interface ICamera {
        fun updateResolution(width: Int, height: Int)

        fun setRotateType(type: RotateType?)
    }
}
