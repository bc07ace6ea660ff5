/*
 * Subclasses the Unity player so its phone call listener is registered only on Android versions
 * below S; both constructors pass straight through to the Unity player.
 */
package com.daltavia.ar

import android.content.Context
import android.os.Build
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer

class FosUnityPlayer : UnityPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, playerLifecycleEvent: IUnityPlayerLifecycleEvents) : super(context, playerLifecycleEvent)

    @Suppress("DEPRECATION")
    override fun addPhoneCallListener() {
        // On S and later this override does nothing, so no listener is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            super.addPhoneCallListener()
        }
    }
}
