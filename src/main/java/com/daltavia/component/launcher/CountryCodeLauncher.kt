/*
 * Launches the app's login-area action and hands the picked area code back through a listener.
 * onCreateResultType supplies the intent, and onResult reads the "areacode" extra and forwards it
 * with the request code.
 */
package com.daltavia.component.launcher

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.daltavia.kit.component.launcher.FosIntentResultLauncher

class CountryCodeLauncher : FosIntentResultLauncher() {
    companion object {
        private const val TAG = "CountryCodeLauncher"
    }

    private var listener: OnCountryCodeListener? = null
    override fun onCreateResultType(): Intent {
        return Intent("${requestContext().packageName}.ACTION_LOGIN_AREA")
    }

    override fun onResult(result: ActivityResult?, requestCode: Int) {
        // The result code is not checked, so a cancelled screen, missing data or a missing extra
        // all give an empty string, and the listener is still called.
        val code = result?.data?.getStringExtra("areacode") ?: ""
        listener?.onCountryCodeResult(code, requestCode)
    }

    fun setListener(listener: OnCountryCodeListener) {
        this.listener = listener
    }

    interface OnCountryCodeListener {
        fun onCountryCodeResult(code: String, requestCode: Int)
    }
}
