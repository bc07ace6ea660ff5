/*
 * Keeps a tag-to-FosXRControlMeta table and at most one live controller view. initControlCache
 * must run first: it fills the table by reflection, and until it has done so switchController
 * finds nothing and only logs. switchController builds a new view from the registered class with
 * the Activity as its Context, hands it the stored listener, binds it and unbinds the previous
 * view. setControllerListener also updates the live view, so the listener and the switch can come
 * in either order. Unity data and key refreshes go only to the live view, and release unbinds it
 * and clears all state.
 */
package com.daltavia.sdk.xr.control.repository

import android.app.Activity
import android.content.Context
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.base.IFosXRView
import com.daltavia.sdk.xr.control.controller.IFosControllerView
import com.daltavia.sdk.xr.control.extend.logE
import com.daltavia.sdk.xr.control.extend.logI
import com.daltavia.sdk.xr.control.listener.OnFosXRControllerSDKListener
import com.daltavia.xr.control.annotations.FosXRControlMeta

/**
 * Holds the controller views by tag and the one shown now.
 */
class FosXRControllerRepository {
    companion object { private const val TAG = "FosXRControllerRepository" }

    private val cache = HashMap<String, FosXRControlMeta>()
    private var listener: OnFosXRControllerSDKListener? = null
    private var current: IFosControllerView? = null
    private var currentTag = ""

    /**
     * The cache class is the annotation processor's output in the app, so it is found by name.
     */
    fun initControlCache() {
        runCatching {
            val clazz = Class.forName("com.daltavia.sdk.xr.control.controller.FosXRControlCache")
            clazz.getMethod("initCache", MutableMap::class.java)
                .invoke(clazz.getDeclaredConstructor().newInstance(), cache)
        }.onFailure { logE(TAG, "no controller cache", it) }
    }

    fun setControllerListener(listener: OnFosXRControllerSDKListener) {
        this.listener = listener
        current?.setControllerListener(listener)
    }

    /**
     * Shows the controller registered under tag (the default one for a null tag) in place of the one shown.
     */
    fun switchController(activity: Activity, tag: String?) {
        val key = tag ?: FosXRControllerManager.DEFAULT_CONTROLLER_TAG
        val meta = cache[key]
        if (meta?.clazz == null) {
            logE(TAG, "no controller for tag $key")
            return
        }
        // A repeated request for the tag already shown is ignored while that view reports isShow,
        // but the view is rebuilt if it has been hidden.
        if (key == currentTag && (current as? IFosXRView)?.isShow == true) return
        // The new view is built before the old one is unbound, so the current controller stays on
        // screen when the class has no (Context) constructor or throws.
        val view = runCatching {
            meta.clazz!!.getConstructor(Context::class.java).newInstance(activity) as IFosControllerView
        }.onFailure { logE(TAG, "create controller $key", it) }.getOrNull() ?: return
        (current as? IFosXRView)?.unbind()
        listener?.let { view.setControllerListener(it) }
        (view as IFosXRView).bind(activity)
        current = view
        currentTag = key
        logI(TAG, "switch controller $key")
    }

    fun getCurrentControllerTAG(): String = currentTag

    fun onReceivedCallBackDataByUnity(ordinal: Int, customType: String?, jsonValue: String?) {
        current?.onReceivedCallBackDataByUnity(ordinal, customType, jsonValue)
    }

    fun refreshFosKeyState() {
        current?.refreshFosKey()
    }

    fun release() {
        (current as? IFosXRView)?.unbind()
        current = null
        currentTag = ""
        cache.clear()
        listener = null
    }
}
