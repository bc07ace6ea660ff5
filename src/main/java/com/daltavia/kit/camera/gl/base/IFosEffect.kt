/*
 * Links an effect to a FosEffectEnum entry, and by default reads its icon resource and label from
 * that entry.
 */
package com.daltavia.kit.camera.gl.base

import com.daltavia.kit.camera.gl.FosEffectEnum

interface IFosEffect {
    val featureEnum: FosEffectEnum

    fun getIconRes(): Int {
        return featureEnum.iconRes
    }

    fun getLabel(): String {
        return featureEnum.label
    }
}
