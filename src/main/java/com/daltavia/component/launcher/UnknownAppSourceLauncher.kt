/*
 * Opens the system screen for allowing installs from unknown sources and tells a listener when
 * that screen returns.
 */
package com.daltavia.component.launcher

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResult
import com.daltavia.kit.component.launcher.FosIntentResultLauncher

class UnknownAppSourceLauncher : FosIntentResultLauncher() {
    companion object {
        private const val TAG = "UnknownAppSourceLauncher"
    }

    private var listener: OnUnknownAppSourceListener? = null
    override fun onResult(result: ActivityResult?, requestCode: Int) {
        // The result is not read. Every return, whatever its code, gives the listener a new empty
        // Intent, so the callback only marks that the screen closed.
        val intent = Intent()
        listener?.onResult(intent, requestCode)
    }

    override fun onCreateResultType(): Intent {
        return Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
    }

    fun setListener(listener: OnUnknownAppSourceListener) {
        this.listener = listener
    }

    interface OnUnknownAppSourceListener {
        fun onResult(intent: Intent, requestCode: Int)
    }
}
