/*
 * Opens the app's personal-page action and passes the returned Intent to a listener with its
 * request code. Only a successful return that carries data reaches the listener.
 */
package com.daltavia.component.launcher

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import com.daltavia.kit.component.launcher.FosIntentResultLauncher

class OtherPersonalLauncher : FosIntentResultLauncher() {
    companion object {
        private const val TAG = "OtherPersonalLauncher"
    }

    private var listener: OnOtherPersonalListener? = null
    override fun onResult(result: ActivityResult?, requestCode: Int) {
        // Cancels and other non-OK codes stop here silently, without calling the listener.
        if (result == null || result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        // An OK result with no Intent is logged as an error instead of being reported.
        if (null == data) {
            Log.e(TAG, "onResult: result data is null.")
            return
        }
        listener?.onResult(data, requestCode)
    }

    override fun onCreateResultType(): Intent {
        return Intent(requestContext().packageName + ".ACTION_PERSONAL_PAGE")
    }

    fun setListener(listener: OnOtherPersonalListener) {
        this.listener = listener
    }

    interface OnOtherPersonalListener {
        fun onResult(intent: Intent, requestCode: Int)
    }
}
