// Stand-in for the AndroidUSBCamera library (com.jiangdg.ausbc, JitPack only, not on Maven Central):
// the preview view contract of the USB camera.
package com.jiangdg.ausbc.widget

import android.view.Surface

interface IAspectRatio {
    fun setAspectRatio(width: Int, height: Int)

    fun getSurfaceWidth(): Int

    fun getSurfaceHeight(): Int

    fun getSurface(): Surface?

    fun postUITask(task: () -> Unit)
}
