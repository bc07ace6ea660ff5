/*
 * Serves app-auth records from the sign database, keyed by package name. query returns every
 * record, or just the one named by the first projection entry. insert adds a package only once,
 * and delete removes by the package name passed as selection. update is not supported and returns
 * -1.
 */
package com.daltavia.metaverse.provider.control

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import com.daltavia.database.sign.SignDatabaseManager
import com.daltavia.database.sign.dao.AppAuthDao
import com.daltavia.database.sign.schema.AppAuthSchema
import com.daltavia.database.sign.schema.toAppAuth
import com.daltavia.kit.crash2.FosLog
import com.daltavia.service.service_local.FosStoreService

/**
 * @Description: App 认证
 *
 */
class FosAppAuthControl : IFosProviderControl {
    companion object {
        private const val TAG = "FosAppAuthControl"
    }

    /**
     * The getter reads SignDatabaseManager.instance on every access, so no DAO reference is kept
     * in this object.
     */
    private val dao: AppAuthDao
        get() = SignDatabaseManager.instance.appAuthDao

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // projection carries a package name, not a column list. A null or empty projection lists
        // all records. ["x"] gives a cursor for package x, or null if x is not stored.
        return if (projection == null || projection.isEmpty()) {
            AppAuthSchema.createCursor(*dao.queryAll().toTypedArray())
        } else dao.getAppAuth(projection[0])?.let {
            AppAuthSchema.createCursor(it)
        }
    }

    override fun insert(values: ContentValues?): Long? {
        // Values that cannot be turned into an app auth are rejected with -1.
        val appAuth = values.toAppAuth() ?: return -1
        // Inserting a package that already exists returns its stored id and leaves that record
        // unchanged.
        val id = dao.getAppAuth(appAuth.packageName)?.id
        if (id != null) {
            return id
        }
        val result = dao.insert(appAuth)
        if (FosStoreService.isLogSignProvider)
            FosLog.i(TAG, "app auth = $appAuth")
        return result
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        FosLog.i(TAG, uri, selection, selectionArgs)
        // selection holds the package name itself, not an SQL clause; null or empty returns -1
        // before any delete.
        if (selection == null || selection.isEmpty()) {
            return -1
        }
        return dao.deleteByPackageName(selection)
    }

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun equals(other: Any?): Boolean = this === other

    override fun update(values: ContentValues?): Int = -1

}
