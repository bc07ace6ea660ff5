/*
 * Read a named column from the cursor's current row, falling back to the caller's default when the
 * column is missing or null, when parsing fails, or when the cursor throws. All but findString log
 * the exception. Int and Boolean values are read as text and then parsed.
 */
package com.daltavia.signsdk.extends_

import android.database.Cursor
import android.util.Log

private const val TAG = "CursorExtends"

fun Cursor.findString(column: String, default: String = ""): String {
    return try {
        val columnIndex = this.getColumnIndex(column)
        // getColumnIndex gives -1 for an unknown column.
        if (columnIndex >= 0) {
            this.getString(columnIndex) ?: default
        } else {
            default
        }
    } catch (e: Exception) {
        default
    }
}

fun Cursor.findInt(column: String, default: Int = 0): Int {
    return try {
        val columnIndex = this.getColumnIndex(column)
        val result = if (columnIndex >= 0) {
            this.getString(columnIndex)
        } else {
            null
        }
        // Text such as "12a" makes toInt throw, and the catch logs it and returns the default.
        result?.toInt() ?: default
    } catch (e: Exception) {
        Log.e(TAG, "findInt: ", e)
        default
    }
}

fun Cursor.findBoolean(column: String, default: Boolean = false): Boolean {
    return try {
        val columnIndex = this.getColumnIndex(column)
        val result = if (columnIndex >= 0) {
            this.getString(columnIndex)
        } else {
            null
        }
        // toBoolean is true only for "true" in any letter case, so "1" yields false, not the
        // default.
        result?.toBoolean() ?: default
    } catch (e: Exception) {
        Log.e(TAG, "findBoolean: ", e)
        default
    }
}

fun Cursor.findLong(column: String, default: Long = -1L): Long {
    return try {
        val columnIndex = this.getColumnIndex(column)
        val result = if (columnIndex >= 0) {
            this.getLong(columnIndex)
        } else {
            null
        }
        result ?: default
    } catch (e: Exception) {
        Log.e(TAG, "findLong: ", e)
        default
    }
}
