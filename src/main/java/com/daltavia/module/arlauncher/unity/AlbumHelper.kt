/*
 * Fetches the Unity player's current activity by reflection and caches it; a failed lookup is
 * logged, returns null and is retried on the next call.
 */
package com.daltavia.module.arlauncher.unity

import android.app.Activity
import android.util.Log

class AlbumHelper {

    companion object {
        private const val TAG = "AlbumHelper"
    }

    private var unityActivity: Activity? = null

    fun getActivity(): Activity? {
        if (unityActivity != null) {
            return unityActivity
        }
        try {
            val classPlayer = Class.forName("com.unity3d.player.UnityPlayer")
            unityActivity = classPlayer.getDeclaredField("currentActivity").get(classPlayer) as Activity
        } catch (e: Exception) {
            Log.e(TAG, "getActivity: ", e)
        }
        return unityActivity
    }

    /**
     * Must stay below unityActivity, since initializers run top to bottom and a later null
     * initializer would wipe the cache.
     */
    var context: Activity? = getActivity()
}
