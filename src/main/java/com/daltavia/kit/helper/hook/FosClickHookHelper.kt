/*
 * Walks the activity's content view tree and replaces each view's existing click listener with a
 * FosClickHandler proxy. The listener is read by reflection from View's ListenerInfo. Only
 * listeners already set when start runs get wrapped.
 */
package com.daltavia.kit.helper.hook

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object FosClickHookHelper {

    fun start(activity: Activity) {
        hookActivity(activity)
    }

    private fun hookActivity(activity: Activity) {
        val id = android.R.id.content
        val viewGroup = activity.window.decorView.findViewById<ViewGroup>(id)
        hookView(viewGroup)
    }

    /**
     * Hooks every child and then recurses into child groups. The content view itself is not
     * hooked, only its descendants.
     */
    private fun hookView(viewGroup: ViewGroup) {
        viewGroup.children.forEach {
            val context = it.context
            hook(context, it)
            if (it is ViewGroup) {
                hookView(it)
            }
        }
    }

    /**
     * runCatching swallows any reflection failure, and the view keeps its original listener.
     */
    fun hook(context: Context, v: View) {
        runCatching {
            val getListenerInfo = View::class.java.getDeclaredMethod("getListenerInfo")
            getListenerInfo.isAccessible = true
            val listenerInfo = getListenerInfo.invoke(v)
            // ListenerInfo
            val listenerInfoCls: Class<*> = Class.forName("android.view.View\$ListenerInfo")
            // mOnClickListener
            val mOnClickListener = listenerInfoCls.getDeclaredField("mOnClickListener")
            val listener = mOnClickListener[listenerInfo] as View.OnClickListener?
            // 没有设置过点击事件,不进行拦截
            // 设置过点击事件,进行拦截
            if (listener == null) return
            // Skipping proxies stops a second pass from wrapping a listener twice.
            if (listener is FosClickHandler.ProxyClickListener) return
            mOnClickListener[listenerInfo] = FosClickHandler.newProxy(context, listener)
        }
    }
}
