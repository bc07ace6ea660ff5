/*
 * A mutable width-height pair that converts to and from android.util.Size, swaps its axes, and
 * reports whether its shape is nearer 4:3 or 16:9; equality uses only the dimensions.
 */
package com.daltavia.kit.camera.data

import android.util.Size

import kotlin.math.abs

/**
 * displayName is set once at construction, so after switchSize a 1280*720 size keeps the label
 * 1280*720.
 */
data class FosSize(var width: Int, var height: Int, val displayName: String = "${width}*${height}") {
    companion object {
        private const val RATIO_4_3_VALUE = 4.0 / 3
        private const val RATIO_16_9_VALUE = 16.0 / 9
    }

    fun setCameraSize(size: Size) {
        width = size.width
        height = size.height
    }

    fun toCameraSize(): Size = Size(width, height)

    fun switchSize() {
        val t = width
        width = height
        height = t
    }

    fun isEmpty(): Boolean {
        return width == 0 && height == 0
    }

    /**
     * Returns 0 when closer to 4:3, 1 when closer to 16:9.
     */
    fun getAspectRatio(): Int {
        // Divides the long side by the short side, so orientation does not matter: 1920x1080 gives
        // 1.78, which is nearer 16:9 and returns 1; ties go to 4:3.
        val previewRatio = width.coerceAtLeast(height).toDouble() / width.coerceAtMost(height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return 0
        }
        return 1
    }

    // equality ignores displayName
    override fun equals(other: Any?): Boolean {
        if (other !is FosSize) {
            return false
        }
        return other.width == width && other.height == height
    }

    override fun hashCode(): Int {
        return 31 * width + height
    }

}
