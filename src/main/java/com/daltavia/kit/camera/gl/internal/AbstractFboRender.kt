package com.daltavia.kit.camera.gl.internal

import android.content.Context
import android.opengl.GLES20
import com.daltavia.kit.camera.gl.GLHelper
import com.daltavia.kit.camera.gl.data.GLHandle
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws an input texture with the raw shaders named by the subclass into its own frame buffer and
 * hands the frame buffer's texture to the next stage. A render without shaders passes the input on.
 */
abstract class AbstractFboRender(protected val context: Context) {

    protected val handle = GLHandle()

    var width: Int = 0
        private set
    var height: Int = 0
        private set

    /** Frame buffer holding the last drawn frame (0 before the first draw). */
    var frameBufferId: Int = 0
        private set
    private var fboTextureId: Int = 0

    private val vertexBuffer: FloatBuffer = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
    private val textureBuffer: FloatBuffer = floatBuffer(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))

    abstract fun getVertexSourceId(): Int

    abstract fun getFragmentSourceId(): Int

    open fun getBindTextureType(): Int = GLES20.GL_TEXTURE_2D

    /** False for renders that draw to the current window surface. */
    protected open fun isDrawToFbo(): Boolean = true

    protected open fun onInit() {}

    protected open fun beforeDraw() {}

    open fun init() {
        if (getVertexSourceId() != 0 && getFragmentSourceId() != 0) {
            val vertex = GLHelper.compileVertexShader(GLHelper.getShaderFromRaw(context.resources, getVertexSourceId()))
            val fragment = GLHelper.compileFragmentShader(GLHelper.getShaderFromRaw(context.resources, getFragmentSourceId()))
            handle.vertexShaderId = vertex
            handle.fragmentShaderId = fragment
            handle.program = GLHelper.linkProgram(vertex, fragment)
            handle.positionLocation = GLES20.glGetAttribLocation(handle.program, "aPosition")
            handle.textureCoordLocation = GLES20.glGetAttribLocation(handle.program, "aTextureCoordinate")
        }
        onInit()
    }

    open fun setSize(width: Int, height: Int) {
        if (this.width == width && this.height == height) return
        this.width = width
        this.height = height
        releaseFbo()
    }

    open fun drawFrame(textureId: Int): Int {
        if (handle.program == 0 || width <= 0 || height <= 0) return textureId
        val toFbo = isDrawToFbo()
        if (toFbo) {
            if (frameBufferId == 0) createFbo()
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId)
        }
        GLES20.glViewport(0, 0, width, height)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(handle.program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(getBindTextureType(), textureId)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(handle.program, "inputImageTexture"), 0)
        GLES20.glEnableVertexAttribArray(handle.positionLocation)
        GLES20.glVertexAttribPointer(handle.positionLocation, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer)
        GLES20.glEnableVertexAttribArray(handle.textureCoordLocation)
        GLES20.glVertexAttribPointer(handle.textureCoordLocation, 2, GLES20.GL_FLOAT, false, 8, textureBuffer)
        beforeDraw()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(handle.positionLocation)
        GLES20.glDisableVertexAttribArray(handle.textureCoordLocation)
        GLES20.glBindTexture(getBindTextureType(), 0)
        if (!toFbo) return textureId
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        return fboTextureId
    }

    open fun release() {
        releaseFbo()
        if (handle.program != 0) {
            GLES20.glDeleteShader(handle.vertexShaderId)
            GLES20.glDeleteShader(handle.fragmentShaderId)
            GLES20.glDeleteProgram(handle.program)
        }
        handle.program = 0
    }

    private fun createFbo() {
        fboTextureId = GLHelper.createTexture2D()
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
        val ids = IntArray(1)
        GLES20.glGenFramebuffers(1, ids, 0)
        frameBufferId = ids[0]
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId)
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D, fboTextureId, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }

    private fun releaseFbo() {
        if (frameBufferId != 0) GLES20.glDeleteFramebuffers(1, intArrayOf(frameBufferId), 0)
        if (fboTextureId != 0) GLES20.glDeleteTextures(1, intArrayOf(fboTextureId), 0)
        frameBufferId = 0
        fboTextureId = 0
    }

    private fun floatBuffer(data: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .apply { put(data).position(0) }
}
