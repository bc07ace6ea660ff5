/*
 * Converts AppAuthData to and from ContentValues and builds it from a Cursor row. Each form uses
 * the companion's column constants as keys, so all of them match.
 */
@file:JvmName("AppAuthDataKt")

package com.daltavia.signsdk.api.data

import android.content.ContentValues
import android.database.Cursor

import com.daltavia.signsdk.extends_.findLong
import com.daltavia.signsdk.extends_.findString

/**
 * Puts every field, a null id included, so null values are stored as explicit null entries rather
 * than left out.
 */
fun AppAuthData.toContentValue(): ContentValues {
    val values = ContentValues()
    values.put(AppAuthData.COLUMN_ID, this.id)
    values.put(AppAuthData.COLUMN_PACKAGE_NAME, this.packageName)
    values.put(AppAuthData.COLUMN_AUTH_TIME, this.authTime)
    values.put(AppAuthData.COLUMN_AUTH_TOKEN, this.authToken)
    return values
}

/**
 * A null receiver yields null, and an absent or unconvertible key becomes a null field, because
 * getAsLong and getAsString return null in those cases.
 */
fun ContentValues?.toAppAuthData(): AppAuthData? {
    if (this == null) {
        return null
    }
    return AppAuthData(
        this.getAsLong(AppAuthData.COLUMN_ID),
        this.getAsString(AppAuthData.COLUMN_PACKAGE_NAME),
        this.getAsLong(AppAuthData.COLUMN_AUTH_TIME),
        this.getAsString(AppAuthData.COLUMN_AUTH_TOKEN)
    )
}

fun Cursor.toAppAuth(): AppAuthData = AppAuthData(
    id = this.findLong(AppAuthData.COLUMN_ID),
    packageName = this.findString(AppAuthData.COLUMN_PACKAGE_NAME),
    authTime = this.findLong(AppAuthData.COLUMN_AUTH_TIME),
    authToken = this.findString(AppAuthData.COLUMN_AUTH_TOKEN)
)
