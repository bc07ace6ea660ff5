/*
 * Keeps the signed-in profile in memory while reading and writing it through the profile and
 * logout paths under the provider authority. Every change to profileData also updates the token
 * held by TokenInterceptor.
 */
package com.daltavia.signsdk.owner

import android.content.Context
import android.net.Uri
import android.os.Message
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.api.data.toContentValues
import com.daltavia.signsdk.api.data.toProfileData
import com.daltavia.signsdk.api.interceptor.TokenInterceptor

internal class FosProfileProviderOwner(context:Context) : FosProviderOwner(context) {
    companion object {
        private const val TAG = "FosProfileProviderOwner"
    }

    override val providerUri: Uri
        get() = Uri.parse("content://$authority")

    override fun onDataChange(uri: Uri?, selfChange: Boolean) {
    }

    override fun handleMessage(message: Message) {
    }

    private val uriAuth: Uri = Uri.withAppendedPath(providerUri,"profile")
    private val uriLogout = Uri.withAppendedPath(providerUri,"logout")
    var profileData : ProfileData?= null
        private set(value) {
            // Clearing the profile sets the interceptor token to an empty string rather than
            // leaving the old one in place.
            val token = value?.token ?: ""
            TokenInterceptor.token = token
            field = value
        }

    fun getProfile() : ProfileData? = useProvider  {
        // A null cursor makes the whole call return null and leaves profileData unchanged.
        it.query(uriAuth,null,null,null,null)?.use {cursor->
            cursor.moveToFirst()
            val data = cursor.toProfileData()
            profileData = data
            data
        }
    }
    fun logout() : Int? {
         return useProvider  {
            profileData = null
            it.delete(uriLogout,null,null)
        }
    }
    fun login(data: ProfileData) :Uri? {
        return useProvider  {
            profileData = data
            it.insert(uriAuth, data.toContentValues())
        }
    }

    fun updateProfile(data: ProfileData){
        useProvider {
            // The incoming data takes the cached token, or an empty one if no profile is held, so
            // any token the caller set on it is discarded.
            data.token = profileData?.token ?:""
            profileData = data
            it.update(uriAuth,data.toContentValues(),null,null)
        }
    }

}
