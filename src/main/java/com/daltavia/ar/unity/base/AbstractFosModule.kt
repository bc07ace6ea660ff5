/*
 * Base class for modules that are attached to an IFosUnityModule host and reach the host's
 * activity and Unity player through a weak reference. onCreate stores that reference and then
 * calls the subclass init, while onDestroy calls release before dropping the reference. Between
 * those two calls, the helpers below run work on the UI thread or send messages into Unity. Before
 * onCreate or after onDestroy, they do nothing.
 */
package com.daltavia.ar.unity.base

import android.app.Activity
import com.daltavia.ar.unity.activity.FosXRActivity
import com.daltavia.ar.unity.module.base.IFosUnityModule
import com.unity3d.player.UnityPlayer
import java.lang.ref.WeakReference

abstract class AbstractFosModule {
    companion object {
        private const val TAG = "AbstractFosUnityModule"
    }

    /**
     * Null before onCreate and after onDestroy, and then every getter below yields null or false.
     * Being weak, it does not keep the host alive.
     */
    private var weak : WeakReference<IFosUnityModule>? = null


    protected abstract fun init(activity: Activity)

    protected abstract fun release(activity: Activity)

    open fun onStart(activity: Activity) {
    }

    open fun onResume(activity: Activity) {
    }

    open fun onPause(activity: Activity) {
    }

    open fun onStop(activity: Activity) {}


    /**
     * The callback is dropped without notice unless the host has both a Unity player and an
     * activity. It is posted to the UI thread, so it runs later rather than inside this call.
     */
    fun runOnUnityAlive(callback : (Activity) -> Unit) {
        if(unityPlayer == null) return

        val activity = fosXRActivity ?: return
        activity.runOnUiThread  {
            callback(activity)
        }
    }

    fun runOnUI(callback: (Activity) -> Unit) {
        val activity = fosXRActivity ?: return
        activity.runOnUiThread  {
            callback(activity)
        }
    }

    /**
     * The arguments go unchanged to Unity's UnitySendMessage: the target object name, the method
     * name and a payload. The message is skipped when there is no player.
     */
    fun sendToUnity(camera : String, function : String, value : String?) {
        if(unityPlayer == null) return

        UnityPlayer.UnitySendMessage(camera, function, value)
    }

    val fosXRActivity : FosXRActivity?
        get() = weak?.get()?.run {
            fosXRActivity
        }

    val unityPlayer : UnityPlayer?
        get() = weak?.get()?.run {
            unityPlayer
        }

    /**
     * False when the host is gone, as well as when the activity reports that it is not resumed.
     */
    val isResume : Boolean
        get() {
            return (fosXRActivity?.isResume == true)
        }

    fun showMessageAndQuit(message : String) {
        weak?.get()?.fosXRActivity?.showMessageAndQuit(message)
    }

    fun onCreate(unityModule: IFosUnityModule, activity: Activity) {
        // The reference is set before init so that a subclass's init can already use the helpers.
        this.weak = WeakReference(unityModule)
        init(activity)
    }


    fun onDestroy(activity: Activity) {
        // Subclasses release while the host is still reachable, and only then is the reference
        // cleared.
        release(activity)
        weak?.clear()
        weak = null
    }
}
