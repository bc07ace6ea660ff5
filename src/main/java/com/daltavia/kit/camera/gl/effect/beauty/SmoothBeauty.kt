/*
 * Drives the smoothing beauty shader with a strength and a one-pixel step. After the base init
 * builds the program, init caches the uniform locations for intensity and singleStepOffset.
 * beforeDraw then uploads the current level and the per-pixel offset before every draw, so init
 * must run first. The level starts at 0, the same as defaultLevel.
 */
package com.daltavia.kit.camera.gl.effect.beauty

import android.content.Context
import android.opengl.GLES20
import com.daltavia.kit.camera.R
import com.daltavia.kit.camera.gl.FosEffectEnum
import com.daltavia.kit.camera.gl.base.FosEffect
import com.daltavia.kit.camera.gl.base.IEffectLevel

class SmoothBeauty(context: Context) : FosEffect(context), IEffectLevel {

    companion object {
        private const val TAG = "SmoothEffect"
    }

    private var glUniformLevel = 0
    private var glUniformsample = 0

    override fun getFragmentSourceId(): Int = R.raw.fos_kit_camera_effect_beauty_smooth_fragment

    override fun getVertexSourceId(): Int = R.raw.fos_kit_camera_effect_vertex

    override val featureEnum: FosEffectEnum = FosEffectEnum.BEAUTY_SMOOTH

    override var level: Float = 0f

    override val defaultLevel: Float
        get() = 0f

    override fun init() {
        super.init()
        // These lookups run after super.init() so they use the program held in mProgram. A name
        // missing from the shader gives -1, and glUniform calls ignore that location.
        glUniformLevel = GLES20.glGetUniformLocation(mProgram, "intensity")
        glUniformsample = GLES20.glGetUniformLocation(mProgram, "singleStepOffset")
    }

    override fun beforeDraw() {
        super.beforeDraw()
        GLES20.glUniform1f(glUniformLevel, level)
        // This is one texel in texture coordinates: a 1280x720 frame gives (1/1280, 1/720) =
        // (0.00078125, 0.0013889), and a zero size gives Infinity.
        GLES20.glUniform2fv(
            glUniformsample,
            1, floatArrayOf(1f / renderWidth, 1f / renderHeight), 0
        )
    }
}
