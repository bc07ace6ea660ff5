/*
 * Draws the camera's external OES texture through the FBO render base and lets callers rotate or
 * mirror the image. onInit creates the texture, resets both matrices and looks up their uniform
 * locations. beforeDraw then uploads mvpMatrix and stMatrix before each draw, so changes from
 * setAngle or setTransformMatrix take effect on the next frame.
 */
package com.daltavia.kit.camera.gl.render

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.daltavia.kit.camera.R
import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.gl.GLHelper
import com.daltavia.kit.camera.gl.extend.setIdentityM
import com.daltavia.kit.camera.gl.internal.AbstractFboRender
import kotlin.math.cos
import kotlin.math.sin

open class CameraRender(context: Context) : AbstractFboRender(context) {

    private var oesTexture = 0
    private var mvpMatrix = FloatArray(16)
    private var stMatrix = FloatArray(16)
    private var mvpMatrixHandle = 0
    private var stMatrixHandle = 0

    override fun getVertexSourceId(): Int {
        return R.raw.fos_kit_camera_render_camera_vertex
    }

    override fun getFragmentSourceId(): Int {
        return R.raw.fos_kit_camera_render_camera_fragment
    }


    /**
     * 获取相机纹理
     */
    val cameraOesTextureId: Int
        get() = oesTexture

    override fun onInit() {
        oesTexture = GLHelper.createOESTexture()
        setMvpMatrix(0)
        stMatrix.setIdentityM()
        stMatrixHandle = GLES20.glGetUniformLocation(handle.program, "uStMatrix")
        mvpMatrixHandle = GLES20.glGetUniformLocation(handle.program, "uMVPMatrix")
    }

    override fun getBindTextureType(): Int {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES
    }

    override fun beforeDraw() {
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix, 0)
    }

    /**
     * 设置旋转角度
     *
     * @param rotate 旋转方式
     */
    fun setAngle(rotate: FosCameraRotate) {
        // FLIP_LEFT_RIGHT and FLIP_UP_DOWN map to -180 and -90, which setMvpMatrix treats as
        // mirror codes rather than as angles.
        val angle = when (rotate) {
            FosCameraRotate.RATIO_0 -> 0
            FosCameraRotate.RATIO_90 -> 90
            FosCameraRotate.RATIO_180 -> 180
            FosCameraRotate.RATIO_270 -> 270
            FosCameraRotate.FLIP_LEFT_RIGHT -> -180
            FosCameraRotate.FLIP_UP_DOWN -> -90
        }
        setMvpMatrix(angle)
    }

    /**
     * 设置纹理矩阵
     *
     * @param matrix 纹理矩阵
     */
    fun setTransformMatrix(matrix: FloatArray) {
        // Keeps the caller's array itself, not a copy, so later writes to it reach the shader at
        // the next beforeDraw.
        stMatrix = matrix
    }

    private fun setMvpMatrix(angle: Int): FloatArray {
        // Every branch edits the matrix in place and relies on this reset to identity; without it,
        // turns from earlier calls would pile up.
        mvpMatrix.setIdentityM()
        when (angle) {
            -180 -> {
                // 绕 Y 轴旋转 180 度（左右翻转）
                val rad = Math.PI.toFloat()
                // With rad = π, cos is -1 and sin is almost 0, so m[0] and m[10] become -1 and x
                // is mirrored.
                mvpMatrix[0] *= cos(rad)
                mvpMatrix[2] += sin(rad)
                mvpMatrix[8] += -sin(rad)
                mvpMatrix[10] *= cos(rad)
            }

            -90 -> {
                // 绕 X 轴旋转 180 度（上下翻转）
                val rad = Math.PI.toFloat()
                // Same on the Y axis: m[5] and m[10] become -1, mirroring y.
                mvpMatrix[5] *= cos(rad)
                mvpMatrix[6] += -sin(rad)
                mvpMatrix[9] += sin(rad)
                mvpMatrix[10] *= cos(rad)
            }

            else -> {
                val rad: Float = (angle * Math.PI / 180.0).toFloat()
                // For 90: cos≈0 and sin=1, so m[0]=0, m[1]=-1, m[4]=1, m[5]=0, a quarter turn in
                // the XY plane. For 0, the identity stays.
                mvpMatrix[0] *= cos(rad)
                mvpMatrix[1] += -sin(rad)
                mvpMatrix[4] += sin(rad)
                mvpMatrix[5] *= cos(rad)
            }
        }
        return mvpMatrix
    }

    companion object {
        private const val TAG = "CameraRender"
    }
}
