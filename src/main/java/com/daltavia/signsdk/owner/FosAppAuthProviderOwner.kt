/*
 * Caches each package's authorization record and a yes/no authorization answer in two maps,
 * querying the appAuth provider URI only when a package is not cached. Reads fill the caches from
 * query results. applyAppAuth and cancelAppAuth write both caches directly and then insert or
 * delete through the provider, so later lookups for that package are answered from memory.
 */
package com.daltavia.signsdk.owner

import android.content.Context
import android.net.Uri
import android.os.Message
import com.daltavia.signsdk.api.data.AppAuthData
import com.daltavia.signsdk.api.data.toAppAuth
import com.daltavia.signsdk.api.data.toContentValue

internal class FosAppAuthProviderOwner(context : Context) : FosProviderOwner(context) {

    companion object {
        private const val TAG = "FosAppProviderOwner"
    }

    override val providerUri: Uri
        get() = Uri.withAppendedPath(Uri.parse("content://$authority"), "appAuth")

    override fun onDataChange(uri: Uri?, selfChange: Boolean) {
    }

    override fun handleMessage(message: Message) {
    }

    fun getAppAuth(packageName:String) : AppAuthData? {

        // getOrElse yields null both for an unknown package and for one cleared by cancelAppAuth,
        // so either case falls through to a provider query.
        val data = appAuthList.getOrElse(packageName) {null}
        if(data != null){
            return data
        }
        return useProvider  {
            // The package name is passed in the projection argument, not in the selection.
            it.query(providerUri, arrayOf(packageName), null, null).use {cursor->
                if (cursor == null) return@use null
                cursor.moveToFirst()
                val authdata = cursor.toAppAuth()
                appAuthList[packageName] = authdata
                authdata
            }
        }
    }
    fun getAppAuthList() : List<AppAuthData>? {

        return useProvider  {
            it.query(providerUri, null, null, null).use {cursor->
                if (cursor == null) return@use null
                // A cursor with no rows gives an empty list, while a null cursor gives null, so
                // callers can tell the two cases apart.
                if (!cursor.moveToFirst()) return@use emptyList<AppAuthData>()
                mutableListOf<AppAuthData>().apply {
                    do {
                        add(cursor.toAppAuth())
                    }while (cursor.moveToNext())
                }
            }
        }
    }

    fun checkAppAuth(packageName:String) : Boolean?{
        // A cached false is non-null and is returned as is, so after cancelAppAuth("a") a later
        // check for "a" answers false without querying.
        val result = checkAuthList.getOrElse(packageName){null}
        if (result != null){
            return result
        }
        return useProvider {
            // the provider returns a cursor only for authorized packages
            return@useProvider it.query(providerUri, arrayOf(packageName), null, null).use { cursor ->
                val data = cursor != null
                checkAuthList[packageName] = data
                data
            }
        }
    }

    fun applyAppAuth(appAuthData: AppAuthData) : Boolean? {
        return useProvider {
            val values = appAuthData.toContentValue()
            // A null package name is cached under the empty-string key.
            checkAuthList[appAuthData.packageName ?:""] = true
            appAuthList[appAuthData.packageName ?: ""] = appAuthData
            return@useProvider it.insert(providerUri, values) != null
        }
    }

    fun cancelAppAuth(packageName: String): Int? {
        return useProvider {
            checkAuthList[packageName] = false
            appAuthList[packageName] = null
            // The package name is passed as the delete selection string.
            return@useProvider it.delete(providerUri,packageName,null)
        }
    }

    private val appAuthList = mutableMapOf<String,AppAuthData?>()
    private val checkAuthList = mutableMapOf<String,Boolean>()
}
