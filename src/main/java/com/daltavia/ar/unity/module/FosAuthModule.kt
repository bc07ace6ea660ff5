/*
 * Wraps the FosAuth sign-in SDK for the Unity host. The first init builds the SDK object and
 * routes its logout event to the auth operator held by FosXROperatorManager. Every init then
 * requests the profile. The token is read from the locally stored profile. Release cancels the
 * timer fields, then frees and clears the SDK object.
 */
package com.daltavia.ar.unity.module

import android.app.Activity
import com.daltavia.ar.unity.FosXROperatorManager
import com.daltavia.ar.unity.base.AbstractFosModule
import com.daltavia.signsdk.FosAuth
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import com.daltavia.signsdk.callback.OnFosTokenCallback
import java.util.Timer
import java.util.TimerTask

class FosAuthModule : AbstractFosModule() {
    private var _fosAuth: FosAuth? = null
    private var timerTask: TimerTask? = null
    private var timer : Timer? = null
    /**
     * Throws IllegalStateException when used before init or after release.
     */
    private val fosAuth: FosAuth
        get() = checkNotNull(_fosAuth)

    override fun init(activity: Activity) {
        // Repeated init calls reuse the existing SDK object and its logout callback. The profile
        // request below still runs on every call.
        if (_fosAuth == null) {
            this._fosAuth = FosAuth(activity)
            fosAuth.setTokenCallback(object : OnFosTokenCallback {
                override fun onLogout() {
                    FosXROperatorManager.instance.fosXRAuthOperator?.onLogout()
                }

            })
        }
        fosAuth.getProfile(object : OnFosProfileCallback {
            override fun onLoading(loading: Boolean) {
                super.onLoading(loading)
            }

            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                when (fosCode) {
                    FosCode.SUCCESS -> {

                    }

                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Yields an empty string when there is no profile or no token. It also does so when the SDK
     * object is missing and the getter throws, because runCatching catches that.
     */
    val token: String get() = runCatching {
            fosAuth.getProfileLocal()?.token
        }.getOrNull() ?: ""

    override fun release(activity: Activity) {
        runCatching {
            timerTask?.cancel()
        }
        timerTask = null
        runCatching {
            timer?.cancel()
        }
        timer = null
        // Unlike the cancels above, this call is not wrapped. Release therefore needs a prior
        // init, otherwise fosAuth throws.
        fosAuth.release()
        _fosAuth = null
    }


    companion object {
        private const val TAG = "[FosXR]AuthModule"
    }

}
