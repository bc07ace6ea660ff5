/*
 * Formats the instant captured at construction with SimpleDateFormat, defaulting to yyyy/MM/dd for
 * an empty pattern.
 */
package com.daltavia.kit.crash2

import java.text.SimpleDateFormat
import java.util.Locale

class FosTime(private val format: String) {
    private val time = System.currentTimeMillis()

    override fun toString() = toString(if (format.isEmpty()) "yyyy/MM/dd" else format)

    fun toString(format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(time)
}
