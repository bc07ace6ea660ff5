/*
 * Pass-through effect for FosEffectEnum.NONE that supplies no shader resources and returns zero
 * for both source ids.
 */
package com.daltavia.kit.camera.gl.effect

import android.content.Context
import com.daltavia.kit.camera.gl.FosEffectEnum
import com.daltavia.kit.camera.gl.base.FosEffect

class NoneEffect(context: Context) : FosEffect(context) {
    override fun getVertexSourceId(): Int = 0

    override fun getFragmentSourceId(): Int = 0

    override val featureEnum: FosEffectEnum = FosEffectEnum.NONE
}
