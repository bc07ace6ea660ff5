package com.daltavia.kit.camera.gl.render

import android.content.Context
import android.opengl.GLES20
import android.opengl.Matrix
import com.daltavia.kit.camera.R
import com.daltavia.kit.crash2.FosLog
import com.jiangdg.ausbc.render.effect.AbstractEffect
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Clears the target to opaque black, then draws the input texture on a quad covering the whole
 * render size.
 */
class FosUsbRatioRender(context: Context) : AbstractEffect(context) {

    /**
     * Get the location of position
     */
    private var position: Int = 0

    /**
     * Get the location of inputImageTexture
     */
    private var inputImageTexture: Int = 0

    /**
     * Get the location of aTextureCoordinate
     */
    private var textureCoordinate: Int = 0

    /**
     * Get the location of matrix
     */
    private var uMatrix: Int = 0

    /**
     * Vertex data for a full-screen triangle strip.
     */
    private val mTriangleVerticesData = floatArrayOf(
        // X, Y, Z, U, V
        -1.0f, -1.0f, 0f, 0f, 0f,
        1.0f, -1.0f, 0f, 1f, 0f,
        -1.0f, 1.0f, 0f, 0f, 1f,
        1.0f, 1.0f, 0f, 1f, 1f
    )

    /**
     * The initialize vertex data.
     */
    private var mTriangleVertices: FloatBuffer

    /**
     * Constructor - sets up the buffers that we will need.
     */
    init {
        // Initialize the buffers.
        mTriangleVertices = ByteBuffer.allocateDirect(
            mTriangleVerticesData.size * Companion.FLOAT_SIZE_BYTES
        )
            .order(ByteOrder.nativeOrder()).asFloatBuffer()
        // Rewinding to 0 after put is required, or glVertexAttribPointer would start reading at
        // the end of the buffer.
        mTriangleVertices.put(mTriangleVerticesData).position(0)
    }

    override fun getVertexSourceId(): Int {
        return R.raw.fos_kit_camera_usb_ratio_vertex
    }

    override fun getFragmentSourceId(): Int {
        return R.raw.fos_kit_camera_usb_ratio_fragment
    }

    override fun getId(): Int {
        return 0
    }

    override fun getClassifyId(): Int {
        return 50
    }

    override fun init() {
        super.init()
        this.position = GLES20.glGetAttribLocation(mProgram, "aPosition")
        this.textureCoordinate = GLES20.glGetAttribLocation(mProgram, "aTextureCoordinate")
        this.inputImageTexture = GLES20.glGetUniformLocation(mProgram, "inputImageTexture")
        this.uMatrix = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix")
        FosLog.i(
            TAG,
            "position = $position",
            "aTextureCoordinate $textureCoordinate",
            "matrix = $uMatrix"
        )
    }


    /**
     * Draw a rectangle on the view according to the texture id. </br>
     * This method is called each time the view need to be redraw.
     */
    override fun drawFrame(textureId: Int): Int {
        FosLog.e(TAG, renderWidth, renderHeight)
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // The viewport spans the full render size, so the -1..1 quad fills it.
        GLES20.glViewport(0, 0, renderWidth, renderHeight)

        // Add program to OpenGL ES environment
        GLES20.glUseProgram(mProgram)

        // Prepare the effect input image texture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(getBindTextureType(), textureId)
        mTriangleVertices.position(FosUsbRatioRender.Companion.TRIANGLE_VERTICES_DATA_POS_OFFSET)

        // The stride is 20 bytes per vertex (X, Y, Z, U, V at 4 bytes each), and the position
        // attribute takes the first 3 floats.
        GLES20.glVertexAttribPointer(
            this.position,
            3,
            GLES20.GL_FLOAT,
            false,
            FosUsbRatioRender.Companion.TRIANGLE_VERTICES_DATA_STRIDE_BYTES,
            mTriangleVertices
        )
        GLES20.glEnableVertexAttribArray(this.position)
        mTriangleVertices.position(FosUsbRatioRender.Companion.TRIANGLE_VERTICES_DATA_UV_OFFSET)

        GLES20.glVertexAttribPointer(
            this.textureCoordinate,
            2,
            GLES20.GL_FLOAT,
            false,
            FosUsbRatioRender.Companion.TRIANGLE_VERTICES_DATA_STRIDE_BYTES,
            mTriangleVertices
        )
        GLES20.glEnableVertexAttribArray(this.textureCoordinate)

        // Bind the input texture sampler to texture unit 0
        GLES20.glUniform1i(inputImageTexture, 0)

        // Four vertices drawn as a triangle strip make two triangles that cover -1..1 on both X
        // and Y.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, FosUsbRatioRender.Companion.TRIANGLE_VERTICES_DATA_POS_OFFSET, 4)
        // Unbinding keeps later calls on the same target from touching this texture.
        GLES20.glBindTexture(getBindTextureType(), 0)
        // The input id comes back unchanged, and the drawing lands in whatever framebuffer is
        // currently bound.
        return textureId
    }

    /**
     * Create the Model matrix
     *
     * @return Matrix
     */
    private fun createMatrix(): FloatArray {
        val matrix = FloatArray(16)
        Matrix.setIdentityM(matrix, 0)
        return matrix
    }

    /**
     * Set to the identity matrix
     *
     * @param offset Offset in the second array item
     */
    fun FloatArray.setIdentity(offset: Int) {
        Matrix.setIdentityM(this, offset)
    }

    /**
     * Scale this matrix.
     *
     * @param offset Offset in the second array item
     * @param x      The scale x factor
     * @param y      The scale y factor
     * @param z      The scale z factor
     */
    fun FloatArray.scale(offset: Int, x: Float, y: Float, z: Float) {
        // Scales in place. The 4x4 matrix starts at offset, so the array needs at least offset +
        // 16 elements.
        Matrix.scaleM(this, offset, x, y, z)
    }

    /**
     * Rotate this matrix.
     *
     * @param offset Offset in the second array item.
     * @param angle  The degrees of rotation
     * @param x      The x-component of the rotation axis
     * @param y      The y-component of the rotation axis
     * @param z      The z-component of the rotation axis
     */
    fun FloatArray.rotate(offset: Int, angle: Float, x: Float, y: Float, z: Float) {
        Matrix.rotateM(this, offset, angle, x, y, z)
    }

    companion object {
        private const val TAG = "FosUsbRatioRender"

        private const val FLOAT_SIZE_BYTES = 4

        /**
         * 5 floats × 4 bytes = 20 bytes.
         */
        private const val TRIANGLE_VERTICES_DATA_STRIDE_BYTES =
            5 * FosUsbRatioRender.Companion.FLOAT_SIZE_BYTES

        private const val TRIANGLE_VERTICES_DATA_POS_OFFSET = 0

        private const val TRIANGLE_VERTICES_DATA_UV_OFFSET = 3
    }
}
