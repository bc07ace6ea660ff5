package com.daltavia.sdk.xr.control.lock

import com.daltavia.sdk.xr.control.view.FosXRDefaultLockView
import com.daltavia.xr.control.annotations.FosXRLockMeta

/**
 * Written by hand as FosXRControllerProcessor would generate it for the lock views of this SDK.
 */
class FosXRLockCache {
    companion object {
        private const val TAG = "FosXRLockCache"
    }

    fun initCache(cache: MutableMap<String, FosXRLockMeta>) {
        cache["FosXRLockView"] =
            FosXRLockMeta(isDefault = true, tag = "FosXRLockView", clazz = FosXRDefaultLockView::class.java)
    }
}
