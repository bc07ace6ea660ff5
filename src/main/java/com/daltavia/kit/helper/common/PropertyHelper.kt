package com.daltavia.kit.helper.common

import android.annotation.SuppressLint

/**
 * Reads system properties (android.os.SystemProperties, a hidden API, through reflection).
 */
object PropertyHelper {

    /**
     * The value of [key], or [def] when it is unset, empty or unreadable.
     */
    @SuppressLint("PrivateApi")
    operator fun get(key: String, def: String?): String? = runCatching {
        val value = Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as String?
        if (value.isNullOrEmpty()) def else value
    }.getOrDefault(def)
}
