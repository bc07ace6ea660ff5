/*
 * Finishes the host screen once login is over: on success an activity sets RESULT_OK and then
 * finishes, while on exit it only finishes. The Fragment versions forward to their activity, and
 * on success an activity that implements IDelegateLoginResult supplies its own handling.
 */
package com.daltavia.component.delegate.login

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment

/**
 * Function: 处理登陆成功后的逻辑
 */
class DelegateLoginResult : IDelegateLoginResult {

    companion object {
        private const val TAG = "[Delegate]LoginResult"
    }

    override fun Activity.onLoginSuccess() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun Activity.onLoginExit() {
        finish()
    }

    override fun Fragment.onLoginSuccess() {
        val fa = activity
        if (fa == null) {
            Log.e(TAG, "Fragment.onLoginSuccess: Activity is null")
            return
        }
        // An activity with its own login result (the login screen) finishes as it says.
        with(fa as? IDelegateLoginResult ?: this@DelegateLoginResult) { fa.onLoginSuccess() }
    }

    override fun Fragment.onLoginExit() {
        val fa = activity
        if (fa == null) {
            Log.e(TAG, "Fragment.onLoginSuccess: Activity is null")
            return
        }
        // Exit ignores any IDelegateLoginResult on the activity and simply finishes it.
        fa.finish()
    }
}
