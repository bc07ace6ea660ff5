/*
 * Holds an effect's current adjustable strength together with its default value.
 */
package com.daltavia.kit.camera.gl.base

interface IEffectLevel {
    var level: Float

    val defaultLevel: Float
}
