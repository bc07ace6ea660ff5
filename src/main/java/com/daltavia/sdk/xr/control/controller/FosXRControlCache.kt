/*
 * Fills a caller-supplied map with two FosXRControlMeta entries, keyed "FosXRController" and
 * "futureSpace", each built from a boolean, a view class and a string; existing entries under
 * those keys are overwritten.
 */
package com.daltavia.sdk.xr.control.controller

import com.daltavia.futurespace.FutureControlView2
import com.daltavia.futurespace.FutureSpaceControlView
import com.daltavia.xr.control.annotations.FosXRControlMeta

class FosXRControlCache {
    companion object {
        private const val TAG = "FosXRControlCache"
    }

    fun initCache(cache: MutableMap<String, FosXRControlMeta>) {
        cache["FosXRController"] =
            FosXRControlMeta(true, FutureControlView2::class.java, "FosFuture")
        cache["futureSpace"] =
            FosXRControlMeta(false, FutureSpaceControlView::class.java, "futureSpace")
    }
}
