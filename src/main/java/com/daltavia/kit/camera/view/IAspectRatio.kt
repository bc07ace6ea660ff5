package com.daltavia.kit.camera.view

import android.util.Size
import android.view.Surface

/**
 * A camera preview view: keeps the camera's aspect ratio and gives its surface.
 */
interface IAspectRatio {
    fun setAspectSize(size: Size)

    val surfaceWidth: Int

    val surfaceHeight: Int

    val surface: Surface?
}
