/*
 * Holds a weak link to the Unity activity, which that activity sets and clears.
 */
package com.daltavia.ar.activity.unity

import java.lang.ref.WeakReference

class SingleUnityModule {
    var activityRef: WeakReference<FosXRUnityActivity>? = null

    fun enterXR(json: String) {

    }

}
