/*
 * Auth service that does no work: init logs an error, release does nothing, and getToken always
 * returns an empty string.
 */
package com.daltavia.ar.service.empty

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ar.service.impl.IFosXRAuthService

internal class FosXRAuthEmptyService: IFosXRAuthService() {
    override fun onInit(activity: AppCompatActivity) {
        Log.e("[FosXR]", "use empty service AuthService")
    }

    override fun onRelease() {

    }

    override fun getToken(): String = ""
}
