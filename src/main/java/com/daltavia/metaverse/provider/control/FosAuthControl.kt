/*
 * Keeps the user's login record in the sign database. query returns the current login profile.
 * insert stores a new auth as logged in after clearing the existing login state, and delete only
 * logs out. update saves the given auth as logged in.
 */
package com.daltavia.metaverse.provider.control

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import com.daltavia.database.sign.SignDatabaseManager
import com.daltavia.database.sign.dao.AuthDao
import com.daltavia.database.sign.schema.AuthSchema
import com.daltavia.database.sign.schema.toAuth
import com.daltavia.kit.crash2.FosLog
import com.daltavia.service.service_local.FosStoreService

/**
 * @Description: FOS User 登录认证控制
 *
 */
class FosAuthControl : IFosProviderControl {
    private val dao: AuthDao
        get() = SignDatabaseManager.instance.authDao

    companion object {
        private const val TAG = "FosAuthProvider"
    }


    private fun logout() {
        dao.resetLoginState()
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = dao.getLoginProfile()?.run {
        AuthSchema.createCursor(this)
    }

    override fun insert(values: ContentValues?): Long? {
        // Null values or a failed conversion return -1.
        val auth = values?.toAuth() ?: return -1
        // The user looked up here only feeds the log line below, telling whether this account was
        // already stored.
        val user = dao.getUser(auth.id)
        // An empty token is rejected before any login state is touched.
        if (auth.token.isEmpty()) {
            return -1
        }
        auth.isLogin = true
        // The reset runs before the insert, so it cannot clear the isLogin flag just set on the
        // new record.
        logout()
        val result = dao.insert(auth)
        if (FosStoreService.isLogSignProvider)
            FosLog.d(TAG, "insert: id = $result 帳號是否存在 = ${user != null} $auth")
        return result
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // The URI and selection are ignored. -1 is returned even after logging out, so callers
        // cannot read a row count from it.
        logout()
        return -1
    }


    /**
     * update also forces isLogin to true, but unlike insert it does not reset the login state
     * first. Null or unconvertible values return -1.
     */
    override fun update(values: ContentValues?): Int {
        return values?.toAuth()?.run {
            isLogin = true
            dao.update(this)
        } ?: -1
    }

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun equals(other: Any?): Boolean = this === other

}
