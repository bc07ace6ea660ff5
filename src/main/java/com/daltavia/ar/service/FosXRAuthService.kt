/*
 * Owns one FosAuth instance between init and release, passes logouts to the Unity auth operator,
 * and exposes the locally stored token.
 */
package com.daltavia.ar.service

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ar.service.impl.IFosXRAuthService
import com.daltavia.ar.unity.FosXROperatorManager
import com.daltavia.signsdk.FosAuth
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import com.daltavia.signsdk.callback.OnFosTokenCallback

internal class FosXRAuthService : IFosXRAuthService() {
    companion object {
        private const val TAG = "[FosXR]AuthService"
    }

    private var auth: FosAuth? = null

    override fun onInit(activity: AppCompatActivity) {
        Log.i(TAG, "FosXR Use Service Auth")
        // Calling init again keeps the existing instance, so its callbacks are registered only
        // once.
        if (auth != null) return
        auth = FosAuth(activity).apply {
            setTokenCallback(object : OnFosTokenCallback {
                override fun onLogout() {
                    // If no auth operator is set, the logout notice is not delivered.
                    FosXROperatorManager.instance.fosXRAuthOperator?.onLogout()
                }
            })
            getProfile(object: OnFosProfileCallback {
                override fun onResult(fosCode: FosCode, data: ProfileData?) {
                    Log.i(TAG, "onResult: fosCode = ${fosCode}, data = $data")
                    if (fosCode == FosCode.SUCCESS) return
                }
            })
        }
    }

    override fun onRelease() {
        auth?.release()
        // Clearing the field lets a later init build a new instance.
        auth = null
    }

    override fun getToken(): String {
        // A throwing lookup, a missing instance or a missing token all give an empty string.
        val token = try {
            auth?.getProfileLocal()?.token
        } catch (_: Throwable) {
            null
        } ?: ""
        // Logs only whether a token exists, never its value.
        Log.i(TAG, "getToken: hasToken = ${token.isNotEmpty()}")
        return token
    }
}
