/*
 * Routes two app-wide broadcast actions, token failure and return-to-home, to callbacks that the
 * owner assigns before the receiver is registered. The filter from getIntentFilter lists exactly
 * the actions onReceive dispatches, and unregister drops both callbacks before delegating to the
 * base class.
 */
package com.daltavia.future.home.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.daltavia.kit.helper.receiver.FosBroadcastReceiver

class TokenReceiver : FosBroadcastReceiver() {

    var tokenFail: (() -> Unit)? = null

    var goHome:(() -> Unit)? =null

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action, or any unlisted action, does nothing, and an unset callback is
        // simply skipped.
        intent?.action?.let {
            when (it) {
                ACTION_TOKEN_FAIL -> {
                    tokenFail?.invoke()
                }
                ACTION_GO_HOME ->{
                    goHome?.invoke()
                }
                else -> {}
            }
        }
    }

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(ACTION_TOKEN_FAIL)
            addAction(ACTION_GO_HOME)
        }
    }

    override fun unregister(): Boolean {
        tokenFail = null
        goHome = null
        return super.unregister()
    }


    companion object {

        private const val TAG = "TokenReceiver"

        private const val ACTION_TOKEN_FAIL = "com.daltavia.token.fail"

        private const val ACTION_GO_HOME = "com.daltavia.go.home"
    }
}
