/*
 * Implements IAccountService without performing any login or navigation. Three launchers write
 * only an info line under the FosService tag saying the service is null. intentLogin and
 * intentLoginResultContracts do nothing at all. getToken returns an empty string.
 */
package com.daltavia.service.service_empty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.daltavia.service.data.AccountLogin
import com.daltavia.service.services_impl.IAccountService

class EmptyAccountService : IAccountService {
    override fun intentLoginWithResult(context: Context, result: AccountLogin) {
        Log.i("FosService", "intentLoginWithResult: null service")
    }

    /**
     * The return type is non-null, so callers get an empty string here and never null.
     */
    override fun getToken(): String {
        return ""
    }

    override fun intentLoginForResult(context: Activity, requestCode: Int) {
        Log.i("FosService", "intentLoginForResult: null service")
    }

    override fun intentLoginPwdSetting(context: Activity) {
        Log.i("FosService", "intentLoginPwdSetting: null service")
    }

    /**
     * Unlike the three logging launchers above, this one and intentLoginResultContracts leave no
     * log trace.
     */
    override fun intentLogin(context: Context) {
    }


    override fun intentLoginResultContracts(context: Activity, register: ActivityResultLauncher<Intent>) {
    }
}
