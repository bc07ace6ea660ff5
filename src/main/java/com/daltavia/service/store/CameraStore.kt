/*
 * Persists camera beauty settings: an on/off flag under FosEffect, plus whitening and smoothing
 * strengths as floats that fall back to the companion defaults when unset.
 */
package com.daltavia.service.store

import com.daltavia.kit.component.store.FosStore
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class CameraStore(
    mmkv: MMKV,
    gson: Gson
) : FosStore(mmkv, gson) {

    /**
     * 是否开启美颜效果
     */
    fun isBeautyOn() = getBool("FosEffect", false)

    /**
     * 开启美颜效果
     */
    fun turnBeautyEffect(value: Boolean) = setBool("FosEffect", value)

    /**
     * 获得美白效果value
     */
    fun getWhiteValue() = getFloat("WhiteBeauty", DEFAULT_WHITE)

    /**
     * 设置美白效果value
     */
    fun setWhiteValue(value: Float) = setFloat("WhiteBeauty", value)

    /**
     * 获得磨皮效果value
     */
    fun getSmoothValue() = getFloat("SmoothBeauty", DEFAULT_SMOOTH)

    /**
     * 设置磨皮效果value
     */
    fun setSmoothValue(value: Float) = setFloat("SmoothBeauty", value)

    /**
     * JvmName beautyOn keeps this getter from compiling to isBeautyOn(), which would share the JVM
     * signature of the function above.
     */
    @get:JvmName("beautyOn") val isBeautyOn get() = isBeautyOn()

    override fun getTag() = "FosCameraStore"

    companion object {
        private const val TAG = "MediaCameraMMkv"
        /**
         * The whitening default is 0.3f and the smoothing default is 0.5f; both are public, unlike
         * TAG.
         */
        const val DEFAULT_WHITE = 0.3f
        const val DEFAULT_SMOOTH = 0.5f
    }
}
