/*
 * Typed key-value access to a supplied MMKV instance, with every key namespaced by the subclass
 * tag. Each setter encodes under the prefixed key and returns MMKV's success flag. Each getter
 * decodes under that same key with the caller's default.
 */
package com.daltavia.kit.component.store

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

abstract class FosStore(private val mmkv: MMKV, val gson: Gson) {

    abstract fun getTag(): String?

    private fun getKey(key: String): String = getTag() + "_" + key

    fun setInt(key: String, value: Int): Boolean {
        return mmkv.encode(getKey(key), value)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(getKey(key), defaultValue)
    }

    fun setBool(key: String, value: Boolean): Boolean {
        return mmkv.encode(getKey(key), value)
    }

    fun getBool(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(getKey(key), defaultValue)
    }

    fun setLong(key: String, value: Long): Boolean {
        return mmkv.encode(getKey(key), value)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(getKey(key), defaultValue)
    }

    fun setString(key: String, value: String): Boolean {
        return mmkv.encode(getKey(key), value)
    }

    fun getString(key: String, defaultValue: String): String {
        // decodeString returns null for a missing key, so the default is applied here. The other
        // getters hand the default to MMKV directly.
        return mmkv.decodeString(getKey(key)) ?: defaultValue
    }

    fun setFloat(key: String, value: Float): Boolean {
        return mmkv.encode(getKey(key), value)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.decodeFloat(getKey(key), defaultValue)
    }
}
