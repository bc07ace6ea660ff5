/*
 * Base for receivers that register themselves with a Context, using the IntentFilter the subclass
 * supplies, and later unregister. A flag blocks double registration. The Context is kept only
 * weakly, so unregister may find it already gone.
 */
package com.daltavia.kit.helper.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import java.lang.ref.WeakReference

/**
 *  封装一层广播类
 */
abstract class FosBroadcastReceiver : BroadcastReceiver() {

    /**
     * Held weakly so the receiver does not keep the registering Context alive.
     */
    private var contextRef: WeakReference<Context>? = null
    private var isResister = false

    abstract fun getIntentFilter(): IntentFilter

    open fun register(context: Context , isExport : Boolean = false): Boolean {
        // A repeated call only logs an error and returns true. A registration that throws leaves
        // the flag false and returns false.
        isResister = if (isResister) {
            Log.e(TAG, "register: 已注册, 请勿重复注册"); true
        } else {
            // From API 33 an export flag must be passed. With the default isExport false, other
            // apps cannot send broadcasts to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                val receiverFlags =  if (isExport) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
                runCatching {
                    context.registerReceiver(this, getIntentFilter(),receiverFlags)
                    contextRef = WeakReference(context)
                }.isSuccess
            }else{
                @Suppress("UnspecifiedRegisterReceiverFlag")
                runCatching {
                    context.registerReceiver(this, getIntentFilter())
                    contextRef = WeakReference(context)
                }.isSuccess
            }

        }
        return isResister
    }

    /**
     * The state is reset even if unregistering throws. When the Context has already been
     * collected, nothing is unregistered but the method still returns true.
     */
    open fun unregister(): Boolean {
        val isSuccess = runCatching {
            if (contextRef != null && contextRef?.get() != null) {
                contextRef?.get()?.unregisterReceiver(this)
            }
        }.isSuccess
        isResister = false
        contextRef?.clear()
        contextRef = null
        return isSuccess
    }

    fun getContext(): Context? {
        return contextRef?.get()
    }

    fun isRegister(): Boolean = isResister

    companion object{
        private const val TAG = "FosBroadcastReceiver"
    }
}
