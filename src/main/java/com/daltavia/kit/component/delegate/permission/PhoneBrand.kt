/*
 * Pairs brand constants with brand strings; the companion compares Build.BRAND against them,
 * ignoring case.
 */
package com.daltavia.kit.component.delegate.permission

import android.os.Build

enum class PhoneBrand(private val brandStr: String) {

    //华为
    HUAWEI("Huawei"),

    //荣耀
    HONOR("HONOR"),

    //Nova
    NOVA("nova"),

    //小米
    XIAOMI("xiaomi"),

    //vivo
    VIVO("vivo"),

    //魅族
    MEIZU("Meizu"),

    //索尼
    SONY("sony"),

    //三星
    SAMSUNG("samsung"),

    //OPPO
    OPPO("OPPO"),

    //乐视
    Letv("letv"),

    //一加
    OnePlus("OnePlus"),

    //锤子
    SMARTISAN("smartisan"),

    //联想
    LENOVO("lenovo"),

    //LG
    LG("lg"),

    //HTC
    HTC("htc");

    companion object {
        /**
         * Matches either of two constants' strings, so a device reporting either brand name
         * counts, in any letter case.
         */
        fun isHuawei(): Boolean =
            Build.BRAND.let {
                // This return leaves isHuawei itself, not just the let block, so a null or empty
                // Build.BRAND gives false without any comparison.
                if (it.isNullOrEmpty()) return false
                return@let it.equals(HONOR.brandStr, ignoreCase = true) || it.equals(
                    HUAWEI.brandStr,
                    ignoreCase = true
                )
            }

        /**
         * Same pattern as isHuawei, but matches a single brand string.
         */
        fun isXiaomi(): Boolean =
            Build.BRAND.let {
                if (it.isNullOrEmpty()) return false
                return@let it.equals(XIAOMI.brandStr, ignoreCase = true)
            }

        private fun isOppo(): Boolean =
            Build.BRAND.let {
                if (it.isNullOrEmpty()) return false
                return@let it.equals(OPPO.brandStr, ignoreCase = true)
            }

        private fun isVivo(): Boolean =
            Build.BRAND.let {
                if (it.isNullOrEmpty()) return false
                return@let it.equals(VIVO.brandStr, ignoreCase = true)
            }


    }
}
