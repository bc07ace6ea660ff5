// Stand-in for the AndroidUSBCamera library (com.jiangdg.ausbc, JitPack only, not on Maven Central):
// camera state callback.
package com.jiangdg.ausbc.callback

import com.jiangdg.ausbc.MultiCameraClient

interface ICameraStateCallBack {
    enum class State {
        OPENED, CLOSED, ERROR
    }

    fun onCameraState(self: MultiCameraClient.ICamera, code: State, msg: String? = null)
}
