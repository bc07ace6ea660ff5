package com.daltavia.kit.camera.gl.render

import android.content.Context
import com.daltavia.kit.camera.R
import com.daltavia.kit.camera.gl.internal.AbstractFboRender

/**
 * Keeps the last frame in its frame buffer, where pictures and preview data are read from.
 */
class CaptureRender(context: Context) : AbstractFboRender(context) {

    override fun getVertexSourceId(): Int = R.raw.fos_kit_camera_render_capture_vertex

    override fun getFragmentSourceId(): Int = R.raw.fos_kit_camera_render_capture_fragment
}
