/*
 * Hosts a Unity player inside an AppCompat activity and forwards lifecycle, memory, configuration,
 * focus, intent and input events to it. During onCreate, the subclass hook runs first. The player
 * is then built, registered with FosXR and set as the content view, and the client service
 * receives the start extras. Pause and resume reach the player in onStart and onStop when the
 * window may be resized, and in onResume and onPause otherwise. In both paths, the client service
 * can veto pausing.
 */
package com.daltavia.ar.activity

import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.daltavia.ar.FosUnityPlayer
import com.daltavia.ar.FosXR
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.MultiWindowSupport

abstract class FosXRAppCompatActivity : AppCompatActivity(), IUnityPlayerLifecycleEvents {
    companion object {
        private const val TAG = "[FosXR]AppCompatAct"
    }

    /**
     * Handed to FosXR in onCreate; true only between onResume and onPause.
     */
    private val isResume = MutableLiveData(false)

    private fun internalDelegate(savedInstanceState: Bundle?) {
        this.onDelegate(savedInstanceState)
    }

    abstract fun onDelegate(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate: ----------------------------------------------------------------------")
        Log.d(TAG, "onCreate: -- FosXRApp Version v4.1.1 ")
        Log.d(TAG, "onCreate: ----------------------------------------------------------------------")

        // The hook runs before the player exists, so mUnityPlayer is still null inside onDelegate.
        internalDelegate(savedInstanceState)

        // The helper returns its argument, so the "unity" extra is written back unchanged.
        var cmdLine = updateUnityCommandLineArguments(intent.getStringExtra("unity"))
        intent.putExtra("unity", cmdLine)

        // Passing this as the lifecycle listener routes the unloaded and quitted callbacks below
        // back to this activity.
        mUnityPlayer = FosUnityPlayer(this, this)
        FosXR.init(this, mUnityPlayer!!, isResume)
        setContentView(mUnityPlayer)
        // The saved state bundle is used only when the launching intent carries no extras.
        FosXR.clientService.setAppStartData(intent.extras ?: savedInstanceState)

        mUnityPlayer?.requestFocus()
    }

    override fun onStart() {
        super.onStart()

        // With a resizable window, the player runs whenever the activity is visible; otherwise it
        // follows the resumed state in onResume and onPause.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            mUnityPlayer?.resume()
        }
    }

    override fun onResume() {
        super.onResume()

        isResume.value = true

        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            mUnityPlayer?.resume()
        }
    }

    override fun onPause() {
        super.onPause()

        isResume.value = false

        // When the client service reports pausing disabled, the player keeps running after the
        // activity leaves the foreground.
        if (!MultiWindowSupport.getAllowResizableWindow(this)
            && !FosXR.clientService.isDisablePause())
        {
            mUnityPlayer?.pause()
        }
    }

    override fun onStop() {
        super.onStop()

        if (MultiWindowSupport.getAllowResizableWindow(this) &&
            !FosXR.clientService.isDisablePause())
        {
            mUnityPlayer?.pause()
        }
    }

    override fun onDestroy() {
        mUnityPlayer?.destroy()

        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()

        mUnityPlayer?.lowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Only the running-critical level is treated as low memory; other trim levels are ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer?.lowMemory()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        mUnityPlayer?.configurationChanged(newConfig)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        mUnityPlayer?.windowFocusChanged(hasFocus)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_MULTIPLE events are injected directly; all other keys take normal dispatch
        // and reach onKeyDown or onKeyUp below.
        return if (event?.action == KeyEvent.ACTION_MULTIPLE) {
             mUnityPlayer?.injectEvent(event) ?: false
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Key handling bypasses super entirely, returning false when no player exists.
        return mUnityPlayer?.onKeyUp(keyCode, event) ?: false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return mUnityPlayer?.onKeyDown(keyCode, event) ?: false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return mUnityPlayer?.onTouchEvent(event) ?: false
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        return mUnityPlayer?.onGenericMotionEvent(event) ?: false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Updating the stored intent lets later intent reads see the newest launch; unlike
        // onCreate, null extras get no saved-state fallback.
        setIntent(intent)
        mUnityPlayer?.newIntent(intent)
        FosXR.clientService.setAppStartData(intent?.extras)
    }

    override fun onUnityPlayerUnloaded() {
        // Unloading the player sends the task to the background instead of finishing the activity.
        moveTaskToBack(true)
    }

    override fun onUnityPlayerQuitted() {
        // Quitting only logs, leaving the activity and process alive.
        Log.d(TAG, "onUnityPlayerQuitted: Skip Kill Process")
    }

    private fun updateUnityCommandLineArguments(commandLine: String?): String? {
        return commandLine
    }

    /**
     * Assigned in onCreate and null before then; every other callback tolerates that through safe
     * calls.
     */
    var mUnityPlayer: FosUnityPlayer? = null
}
