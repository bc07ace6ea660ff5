/*
 * Starts the app's login action and tells a listener whether the user came back logged in,
 * together with the request code that started it.
 */
package com.daltavia.component.launcher

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.daltavia.kit.component.launcher.FosIntentResultLauncher

class LoginLauncher : FosIntentResultLauncher() {
    companion object {
        private const val TAG = "LoginLauncher"
    }

    private var listener: OnLoginResultListener? = null

    override fun onResult(result: ActivityResult?, requestCode: Int) {
        // Success needs a non-null result whose code is RESULT_OK. A null result or any other
        // code, such as a cancel, reports false.
        listener?.onLoginResult(
            result != null && result.resultCode == Activity.RESULT_OK,
            requestCode
        )
    }

    override fun onCreateResultType(): Intent {
        return Intent("${requestContext().packageName}.ACTION_LOGIN")
    }

    /**
     * Accepts null, which detaches the current listener.
     */
    fun setListener(listener: OnLoginResultListener?) {
        this.listener = listener
    }

    interface OnLoginResultListener {
        fun onLoginResult(isLogin: Boolean, requestCode: Int)
    }
}
