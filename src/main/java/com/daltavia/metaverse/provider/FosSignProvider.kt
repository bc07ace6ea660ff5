/*
 * Exposes login, profile and app-auth records to other apps through a ContentProvider. Each call
 * matches the URI to a code and hands that code to FosProviderControlManager for the control that
 * does the work. After a change, it notifies observers of that URI. onCreate must run before
 * anything else, because it initializes the sign database and the URI patterns every other method
 * relies on. Exceptions in query, insert, delete and update are caught and returned as null or -1.
 */
package com.daltavia.metaverse.provider

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.content.UriMatcher.NO_MATCH
import android.database.Cursor
import android.net.Uri
import android.util.Log

import com.daltavia.database.sign.SignDatabaseManager
import com.daltavia.kit.crash2.FosLog
import com.daltavia.metaverse.provider.data.FosSignContacts
import com.daltavia.metaverse.provider.data.FosSignContacts.APP
import com.daltavia.metaverse.provider.data.FosSignContacts.APP_DIR
import com.daltavia.metaverse.provider.data.FosSignContacts.AUTH
import com.daltavia.metaverse.provider.data.FosSignContacts.LOGOUT
import com.daltavia.metaverse.provider.data.FosSignContacts.PROFILE
import com.daltavia.service.service_local.FosStoreService

/**
 * @Description:FOS 用户登录数据 ContentProvider
 */
class FosSignProvider : ContentProvider() {
    companion object {
        private const val TAG = "FosSignProvider"
    }

    /**
     * This is lazy because context is null until the provider is attached. If the resolver is
     * still null, the ?. calls below skip notification silently.
     */
    private val resolver by lazy { context?.contentResolver }

    /**
     * The matcher starts with no patterns and NO_MATCH as its root code; FosSignContacts.addUri
     * fills it in onCreate.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    private val providerControlManager = FosProviderControlManager()
    override fun onCreate(): Boolean {
        // The database is set up first so that any control reading its DAO later finds it ready.
        // Returning true tells the system the provider loaded.
        SignDatabaseManager.init(context)
        FosSignContacts.initProviderAuthUri(context)
        FosSignContacts.addUri(uriMatcher)
        return true
    }

    override fun getType(uri: Uri): String? {
        //URI模式所匹配的Uri时，返回对应的 MIME 类型
        return when (FosSignContacts.find(uriMatcher.match(uri))) {
            // An unmatched URI has no MIME type, so null is returned.
            null -> {
                null
            }

            // Each single-record code gets a cursor.item type built as vnd.<AUTHORITY>.<constant>.
            // Only APP_DIR uses cursor.dir, because the app query can return many rows.
            AUTH -> {
                "vnd.android.cursor.item/vnd." + FosSignContacts.AUTHORITY + "." + AUTH
            }

            LOGOUT -> {
                "vnd.android.cursor.item/vnd." + FosSignContacts.AUTHORITY + "." + LOGOUT
            }

            PROFILE -> {
                "vnd.android.cursor.item/vnd." + FosSignContacts.AUTHORITY + "." + PROFILE
            }

            APP_DIR -> {
                "vnd.android.cursor.dir/vnd." + FosSignContacts.AUTHORITY + "." + APP_DIR
            }

            APP -> {
                "vnd.android.cursor.item/vnd." + FosSignContacts.AUTHORITY + "." + APP
            }
        }
    }

    /**
     * 获取 user
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        try {
            var cursor: Cursor? = null
            val type = uriMatcher.match(uri)
            if (FosStoreService.isLogSignProvider) {
                FosLog.d(TAG, uri, "type = $type", projection)
            }
            when (type) {
                // An unmatched URI leaves cursor null, so the caller gets null rather than an
                // empty cursor.
                NO_MATCH -> {}
                else -> {
                    cursor = providerControlManager.getFosControl(type).query(
                        uri,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder
                    )
                    // Registering the URI lets this cursor's observers hear the notifyChange calls
                    // made by insert, delete and update on the same URI.
                    if (cursor != null) {
                        //设置URI监听
                        cursor.setNotificationUri(resolver, uri)
                    }
                }
            }
            return cursor
        } catch (e: Exception) {
            Log.e(TAG, "query: ", e)
            return null
        }
    }

    /**
     * 插入数据
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        try {

            val type = uriMatcher.match(uri)
            if (FosStoreService.isLogSignProvider) {
                FosLog.d(TAG, "uri = $uri")
            }
            if (FosStoreService.isLogSignProvider) {
                FosLog.d(TAG, values)
            }
            when (type) {
                NO_MATCH -> {
                    return null
                }
                else -> {
                    // The control returns the row id. Only a null id skips notification and falls
                    // through to return null.
                    val id = providerControlManager.getFosControl(type).insert(values)
                    if (id != null) {
                        //插入成功通知监听者
                        resolver?.notifyChange(uri, null)
                        return ContentUris.withAppendedId(uri, id)
                    }
                }
            }
            return null
        } catch (e: Exception) {
            Log.e(TAG, "insert: ", e)
            return null
        }
    }

    /**
     * 根据 "AUTH" ， LOGOUT 都会退出登陆操作
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return try {
            // This stays -1 for an unmatched URI, since the NO_MATCH branch does nothing.
            var result = -1
            val type = uriMatcher.match(uri)
            if (FosStoreService.isLogSignProvider) {
                FosLog.d(TAG, "uri = $uri", "selection = $selection", "args = $selectionArgs")
            }
            when (type) {
                NO_MATCH -> {
                }
                else -> {
                    result = providerControlManager.getFosControl(type)
                        .delete(uri, selection, selectionArgs)
                    // Observers are notified whatever the control returned. FosAuthControl.delete
                    // always returns -1 after logging out, so a check on result would hide the
                    // logout.
                    resolver?.notifyChange(uri, null)
                }
            }
            (result)
        } catch (e: Exception) {
            -1
        }
    }


    /**
     * 想服务传递过来的 User 信息
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return try {
            // There is no NO_MATCH branch here. A code of -1 fails the ordinal lookup in
            // getFosControl, and the catch returns -1.
            val type = uriMatcher.match(uri)
            if (FosStoreService.isLogSignProvider) {
                FosLog.d(TAG, "uri = $uri")
            }
            // Only values are passed on, so the URI, selection and args do not choose the row; the
            // control decides from values alone.
            val result = providerControlManager.getFosControl(type)
                .update(values)
            resolver?.notifyChange(uri, null)
            result
        } catch (e: Exception) {
            Log.e(TAG, "update: ", e)
            -1
        }
    }

    /**
     * 批量操作，在数据库事务中执行
     */
    override fun applyBatch(
        operations: ArrayList<ContentProviderOperation>
    ): Array<ContentProviderResult?>? {
        // super.applyBatch dispatches each operation to this provider's insert, update or delete.
        // Wrapping it in runInTransaction commits them together or rolls them back if the block
        // throws.
        return SignDatabaseManager.instance.runInTransaction<Array<ContentProviderResult?>?> {
            super.applyBatch(operations)
        }
    }
}
