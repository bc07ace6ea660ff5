/*
 * Adapts the library's AbstractEffect to this kit's catalogue, so the classify id, numeric id,
 * icon and label all come from the subclass's featureEnum.
 */
package com.daltavia.kit.camera.gl.base

import android.content.Context
import com.jiangdg.ausbc.render.effect.AbstractEffect

abstract class FosEffect(context: Context) : AbstractEffect(context), IFosEffect {
    override fun getClassifyId(): Int {
        return featureEnum.classifyId
    }

    override fun getId(): Int {
        // The id is the enum ordinal, so reordering FosEffectEnum entries changes every effect's
        // id.
        return featureEnum.ordinal
    }

    override fun getIconRes(): Int {
        return super<IFosEffect>.getIconRes()
    }

    override fun getLabel(): String {
        return super<IFosEffect>.getLabel()
    }
}
