/*
 * Keeps a tag-to-FosXRLockMeta table, filled from FosXRLockCache, and at most one bound lock view.
 * showLock builds the new view first, then unbinds the old one before binding the new one, so
 * showing twice replaces a view instead of stacking it. The listener is read only at show time, so
 * it must be set before showLock to reach that view.
 */
package com.daltavia.sdk.xr.control.repository

import android.app.Activity
import android.content.Context
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.extend.logE
import com.daltavia.sdk.xr.control.lock.FosXRLockCache
import com.daltavia.sdk.xr.control.lock.IFosLockView
import com.daltavia.sdk.xr.control.lock.OnFosXRLockListener
import com.daltavia.xr.control.annotations.FosXRLockMeta

/**
 * Holds the lock views by tag and the one shown now.
 */
class FosXRLockViewRepository {
    companion object { private const val TAG = "FosXRLockViewRepository" }

    private val cache = HashMap<String, FosXRLockMeta>()
    private var listener: OnFosXRLockListener? = null
    private var current: IFosLockView? = null

    fun initLockCache() {
        FosXRLockCache().initCache(cache)
    }

    fun setLockViewListener(listener: OnFosXRLockListener) {
        this.listener = listener
    }

    /**
     * Shows the lock view registered under tag; a tag with none shows the default lock view.
     */
    fun showLock(activity: Activity, tag: String?) {
        // A null tag, or one with nothing registered, falls back to DEFAULT_LOCK_TAG; nothing is
        // shown only when that entry is missing as well.
        val meta = cache[tag] ?: cache[FosXRControllerManager.DEFAULT_LOCK_TAG]
        if (meta?.clazz == null) {
            logE(TAG, "no lock view for tag $tag")
            return
        }
        val view = runCatching {
            meta.clazz!!.getConstructor(Context::class.java).newInstance(activity) as IFosLockView
        }.onFailure { logE(TAG, "create lock view $tag", it) }.getOrNull() ?: return
        hideLock()
        view.bindListener(view.targetView, listener)
        view.bind(activity)
        current = view
    }

    fun hideLock() {
        current?.unbind()
        current = null
    }

    fun release() {
        hideLock()
        cache.clear()
        listener = null
    }
}
