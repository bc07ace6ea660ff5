/*
 * Base for services that reach the host activity and Unity player through FosXR, quietly doing
 * nothing when either is missing. Its helpers run callbacks on the UI thread, send messages to
 * Unity, or show a quit dialog. init and release pass straight to the subclass hooks, and the
 * lifecycle hooks default to no-ops.
 */
package com.daltavia.ar.service

import android.app.Activity
import android.app.AlertDialog
import com.daltavia.ar.FosUnityPlayer
import com.daltavia.ar.FosXR
import com.unity3d.player.UnityPlayer
import androidx.appcompat.app.AppCompatActivity

abstract class AbstractFosXRService {
    fun runOnUnityAlive(callback: ((activity: Activity) -> Unit)) {
        // The player is only checked for presence, so the callback runs only when both the player
        // and the activity exist.
        requestUnityPlayer() ?: return
        val activity = requestActivity() ?: return
        activity.runOnUiThread {
            callback.invoke(activity)
        }
    }

    fun runOnUI(callback: ((activity: Activity) -> Unit)) {
        val activity = requestActivity() ?: return
        activity.runOnUiThread {
            callback.invoke(activity)
        }
    }

    fun sendToUnity(camera: String, function: String, value: String?) {
        // Without a player the message is not sent.
        requestUnityPlayer() ?: return
        UnityPlayer.UnitySendMessage(camera, function, value)
    }

    fun requestActivity() : AppCompatActivity? = FosXR.requestActivity()
    fun requestUnityPlayer() : FosUnityPlayer? = FosXR.requestUnityPlayer()

    fun showMessageAndQuit(message: String) {
        val activity = requestActivity() ?: return
        // The dialog is not cancelable, so Quit is the only way to dismiss it.
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setMessage(message)
            .setTitle("Warning")
            .setPositiveButton("Quit") { _, _ ->
                activity.runOnUiThread {
                    // Let the Unity player handle quitting; without one, just close the activity
                    val player = requestUnityPlayer()
                    if (player != null) {
                        player.onUnityPlayerQuitted()
                    } else {
                        activity.finish()
                    }
                }
            }
            .show()
    }

    fun init(activity: AppCompatActivity) {
        this.onInit(activity)
    }

    fun release() {
        this.onRelease()
    }

    protected abstract fun onInit(activity: AppCompatActivity)
    protected abstract fun onRelease()

    open fun onStart() {}
    open fun onStop() {}
    open fun onResume() {}
    open fun onPause() {}
}
