/*
 * Delivers a Surface, possibly null, once H.264 encoding is ready.
 */
package com.daltavia.kit.camera.callback

import android.view.Surface

interface OnH264EncodeReadyListener {

    fun onEncodeReady(surface: Surface?)

}
