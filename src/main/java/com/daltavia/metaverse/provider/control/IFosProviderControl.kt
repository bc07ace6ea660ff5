/*
 * Declares the four data operations for one provider path. query and delete receive the uri and
 * the selection arguments, insert and update receive only ContentValues, and insert may return
 * null instead of an id.
 */
package com.daltavia.metaverse.provider.control

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * @Description: ContentProvider 各路径的数据操作
 */
interface IFosProviderControl {

    fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor?

    fun insert(values: ContentValues?): Long?

    fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int

    fun update(values: ContentValues?): Int
}
