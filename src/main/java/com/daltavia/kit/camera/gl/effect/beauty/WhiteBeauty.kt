/*
 * Whitening beauty effect that passes a single level uniform to its fragment shader. The location
 * of "level" is cached once in init after the base setup, and beforeDraw uploads the current value
 * on every frame.
 */
package com.daltavia.kit.camera.gl.effect.beauty

import android.content.Context
import android.opengl.GLES20
import com.daltavia.kit.camera.R
import com.daltavia.kit.camera.gl.FosEffectEnum
import com.daltavia.kit.camera.gl.base.FosEffect
import com.daltavia.kit.camera.gl.base.IEffectLevel

class WhiteBeauty(context: Context) : FosEffect(context), IEffectLevel {

    companion object {
        private const val TAG: String = "WhiteBeautyEffect"
    }

    private var glUniformLevel = 0

    override val featureEnum: FosEffectEnum = FosEffectEnum.BEAUTY_WHITE

    /**
     * The level is read on every draw, so a change applies from the next frame without
     * re-initialising. It starts at 0.5, matching defaultLevel.
     */
    override var level: Float = 0.5F

    override val defaultLevel: Float
        get() = 0.5F

    override fun init() {
        super.init()
        // The lookup must follow super.init() so that mProgram refers to the built program, and a
        // missing uniform yields -1.
        glUniformLevel = GLES20.glGetUniformLocation(mProgram, "level")
    }

    override fun beforeDraw() {
        super.beforeDraw()
        GLES20.glUniform1f(glUniformLevel, level)
    }

    override fun getFragmentSourceId(): Int = R.raw.fos_kit_camera_effect_beauty_white_fragment

    override fun getVertexSourceId(): Int = R.raw.fos_kit_camera_effect_vertex
}
