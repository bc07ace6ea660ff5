/*
 * The two functions invert each other on one curve: a square-root segment covers the low part and
 * a logarithmic segment covers the rest. R, A, B and C are shared between them, and the linear
 * range is mapped onto 0..12.
 */
package com.welvonia.common.helper

import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Converts screen brightness between the linear setting value and the perceptual (gamma) slider
 * scale 0..GAMMA_SPACE_MAX, so that voice steps feel even to the eye.
 */
object BrightnessHelper {
    const val GAMMA_SPACE_MAX = 1023

    private const val R = 0.5f
    private const val A = 0.17883277f
    private const val B = 0.28466892f
    private const val C = 0.55991073f

    fun convertLinearToGamma(value: Int, min: Int, max: Int): Int {
        // An empty or inverted range maps every value to 0.
        if (max <= min) return 0
        // With min 0 and max 1200, the value 100 gives a normalized value of 1, so the result is
        // sqrt(1)*0.5 = 0.5, or 512 on the slider. Converting 512 back gives exp(-0.332)+0.285 ≈
        // 1.002, which rounds to 100.
        val normalized = (value - min).toFloat() / (max - min) * 12
        val ret = if (normalized <= 1f) {
            sqrt(normalized.coerceAtLeast(0f)) * R
        } else {
            A * ln(normalized - B) + C
        }
        return (ret * GAMMA_SPACE_MAX).roundToInt().coerceIn(0, GAMMA_SPACE_MAX)
    }

    fun convertGammaToLinear(value: Int, min: Int, max: Int): Int {
        val normalized = value.coerceIn(0, GAMMA_SPACE_MAX).toFloat() / GAMMA_SPACE_MAX
        val ret = if (normalized <= R) {
            (normalized / R) * (normalized / R)
        } else {
            exp((normalized - C) / A) + B
        }
        return (min + ret * (max - min) / 12).roundToInt().coerceIn(min, max)
    }
}
