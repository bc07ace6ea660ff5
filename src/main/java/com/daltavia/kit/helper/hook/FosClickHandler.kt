/*
 * Debounces click listeners. newProxy wraps a listener in a dynamic proxy, and the proxy routes
 * each call through invoke. invoke forwards the call to the wrapped listener only when at least
 * SHAKE_TIME ms have passed since the last forwarded call.
 */
package com.daltavia.kit.helper.hook

import android.content.Context
import android.view.View
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class FosClickHandler(private val listener: View.OnClickListener?) : InvocationHandler {

    /**
     * Marker interface that every proxy implements, so the hook code can recognise a listener that
     * is already wrapped.
     */
    interface ProxyClickListener : View.OnClickListener

    companion object {

        private const val TAG = "FosHook"

        private const val SHAKE_TIME = 350L

        fun newProxy(context: Context, listener: View.OnClickListener?): Any {
            return Proxy.newProxyInstance(
                context.javaClass.classLoader,
                arrayOf(ProxyClickListener::class.java),
                FosClickHandler(listener)
            )
        }
    }

    var lastClickTime: Long = 0L

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        val currentTime = System.currentTimeMillis()
        // Example: after a call forwarded at 1000, a call at 1200 is dropped (200 < 350) and one
        // at 1400 goes through. Dropped calls do not move lastClickTime.
        if (currentTime - lastClickTime >= SHAKE_TIME) {
            lastClickTime = currentTime
            runCatching {
                if (args != null) {
                    return method?.invoke(listener, *args) ?: Any()
                }
                method?.invoke(listener)
            }.onFailure {
                // If the reflective call throws, the wrapped listener's onClick is called directly
                // with a null view.
                listener?.onClick(null)
            }
        }
        return Any()
    }
}
