/*
 * Copies AppAuthSchema fields into ContentValues and back, keyed by the AppAuthData column names
 * plus a literal "id"; toAppAuth on a null receiver returns null instead of a record.
 */
@file:JvmName("AppAuthSchemaKt")

package com.daltavia.database.sign.schema

import android.content.ContentValues
import com.daltavia.signsdk.api.data.AppAuthData

fun AppAuthSchema.toContentValue() = ContentValues().apply {
    put("id", id)
    put(AppAuthData.COLUMN_PACKAGE_NAME, packageName)
    put(AppAuthData.COLUMN_AUTH_TIME, authTime)
    put(AppAuthData.COLUMN_AUTH_TOKEN, authToken)
}

fun ContentValues?.toAppAuth() = this?.run {
    AppAuthSchema(
        getAsLong("id"),
        getAsString(AppAuthData.COLUMN_PACKAGE_NAME),
        getAsLong(AppAuthData.COLUMN_AUTH_TIME),
        getAsString(AppAuthData.COLUMN_AUTH_TOKEN),
    )
}
