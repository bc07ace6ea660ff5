package com.daltavia.kit.camera.gl.internal

import android.content.Context

/**
 * An effect is a frame-buffer render placed between the camera and the outputs.
 */
abstract class AbstractEffect(context: Context) : AbstractFboRender(context) {

    protected val mProgram: Int
        get() = handle.program

    protected val renderWidth: Int
        get() = width

    protected val renderHeight: Int
        get() = height

    abstract fun getId(): Int

    abstract fun getClassifyId(): Int
}
