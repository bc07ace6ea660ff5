package com.daltavia.kit.camera.gl.render

import android.content.Context
import android.opengl.EGLContext
import android.view.Surface
import com.daltavia.kit.camera.R

/**
 * Draws frames into the encoder's input surface, sharing textures with the render thread's context.
 */
class EncodeRender(context: Context) : ScreenEGLRender(context) {

    override fun getVertexSourceId(): Int = R.raw.fos_kit_camera_render_encode_vertex

    override fun getFragmentSourceId(): Int = R.raw.fos_kit_camera_render_encode_fragment

    fun initEGL(shareContext: EGLContext) = initEvn(shareContext)

    fun setupSurface(surface: Surface) = setupSurface(surface, 0, 0)

    fun swapBuffer(timeStamp: Long) = swapBuffers(timeStamp)
}
