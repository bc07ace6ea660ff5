/*
 * Registers this activity with the shared single Unity module through a weak reference from
 * onDelegate, then clears and drops that reference after onDestroy.
 */
package com.daltavia.ar.activity.unity

import android.os.Bundle
import com.daltavia.ar.activity.FosXRAppCompatActivity
import com.daltavia.ar.unity.FosXROperatorManager
import java.lang.ref.WeakReference

class FosXRUnityActivity : FosXRAppCompatActivity() {

    override fun onDelegate(savedInstanceState: Bundle?) {
        FosXROperatorManager.instance.singleUnityModule.activityRef = WeakReference(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the WeakReference itself means any other holder of the same reference object
        // also sees null.
        FosXROperatorManager.instance.singleUnityModule.activityRef?.clear()
        FosXROperatorManager.instance.singleUnityModule.activityRef = null
    }

    fun enterXR() {

    }

}
