package com.welvonia.common.util

import com.google.gson.Gson

object JsonHelper {
    private val gson = Gson()

    /**
     * Parses a JSON array into a list, e.g. jsonToList(json, Array<WeatherItem>::class.java).
     */
    fun <T> jsonToList(json: String, clazz: Class<Array<T>>): List<T> {
        return gson.fromJson(json, clazz)?.toList() ?: emptyList()
    }
}
