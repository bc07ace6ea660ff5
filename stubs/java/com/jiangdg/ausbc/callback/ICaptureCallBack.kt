// Stand-in for the AndroidUSBCamera library (com.jiangdg.ausbc, JitPack only, not on Maven Central):
// capture (picture/video) result callback.
package com.jiangdg.ausbc.callback

interface ICaptureCallBack {
    fun onBegin()

    fun onError(error: String?)

    fun onComplete(path: String?)
}
