/*
 * Shows short toasts from any thread, formatting the message with String.format first. It keeps a
 * weak reference to the last toast so the next call can cancel it before showing its own.
 */
package com.welvonia.common.helper

import android.widget.Toast
import com.welvonia.common.FosCommonApp
import java.lang.ref.WeakReference

object ToastHelper {

    /**
     * Weak, so the helper never keeps a dismissed toast alive.
     */
    private var weakReference: WeakReference<Toast>? = null


    fun showShort(message: String,vararg args:Any) {
        val newMsg = format(message, *args)
        ThreadHelper.runOnUiThread{
            close()
            val toast = Toast.makeText(FosCommonApp.instance, newMsg, Toast.LENGTH_SHORT)
            weakReference = WeakReference(toast)
            toast.show()
        }
    }

    private fun format(text: String, vararg args: Any?):String{
        return try {
            String.format(text,*args)
        } catch (e: Exception) {
            text
        }
    }


    private fun close() {
        ThreadHelper.runOnUiThread {
            weakReference?.get()?.cancel()
            weakReference?.clear()
            weakReference = null
        }
    }
}
