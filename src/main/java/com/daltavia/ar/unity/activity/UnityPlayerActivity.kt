/*
 * Base activity that creates a FosUnityPlayer as its whole content view and forwards lifecycle,
 * memory, configuration, focus, intent and input events to it. Resume and pause are split by
 * MultiWindowSupport.getAllowResizableWindow: resizable windows resume in onStart and pause in
 * onStop, so the player keeps running while visible but unfocused; otherwise it follows onResume
 * and onPause. disablePause suppresses either pause without affecting resume. Input handlers
 * return false while no player exists.
 */
package com.daltavia.ar.unity.activity

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window
import com.daltavia.ar.FosUnityPlayer
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.MultiWindowSupport

abstract class UnityPlayerActivity : Activity(), IUnityPlayerLifecycleEvents {
    /**
     * Null until onCreate; every use is null-safe.
     */
    var mUnityPlayer: FosUnityPlayer? = null
    /**
     * When true, neither onPause nor onStop pauses the player; e.g. non-resizable with this set,
     * the player keeps running after onPause.
     */
    var disablePause: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The "unity" extra is passed through the hook and written back to the intent before the
        // player is constructed, so the player sees the result.
        val cmdLine = updateUnityCommandLineArguments(intent.getStringExtra("unity"))
        intent.putExtra("unity", cmdLine)
        mUnityPlayer = FosUnityPlayer(this, this)
        setContentView(mUnityPlayer)
        mUnityPlayer?.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        mUnityPlayer?.let {
            // Resizable case: resume on start so a visible multi-window activity keeps rendering
            // without focus.
            if (MultiWindowSupport.getAllowResizableWindow(this))
                it.resume()
        }
    }

    override fun onResume() {
        super.onResume()
        mUnityPlayer?.let {
            if (!MultiWindowSupport.getAllowResizableWindow(this))
                it.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        mUnityPlayer?.let {
            if (!MultiWindowSupport.getAllowResizableWindow(this) && !disablePause)
                it.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        mUnityPlayer?.let {
            if (MultiWindowSupport.getAllowResizableWindow(this) && !disablePause)
                it.pause()
        }
    }

    override fun onDestroy() {
        // The player is destroyed before the activity finishes tearing down.
        mUnityPlayer?.destroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mUnityPlayer?.lowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the running-critical trim level triggers lowMemory; all other levels are ignored.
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

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // ACTION_MULTIPLE events go straight to the player; other keys take normal dispatch, which
        // ends in onKeyDown or onKeyUp below.
        return if (event != null && event.action == KeyEvent.ACTION_MULTIPLE) {
            mUnityPlayer?.injectEvent(event) ?: false
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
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

    override fun onUnityPlayerUnloaded() {
        // On unload the task moves to the background instead of finishing the activity.
        moveTaskToBack(true)
    }

    override fun onUnityPlayerQuitted() {
        // A quit is only logged; the activity and process stay alive.
        Log.d(TAG, "onUnityPlayerQuitted: Skip Kill Process")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stored so later reads of intent return the newest one.
        setIntent(intent)
        mUnityPlayer?.newIntent(intent)
    }

    protected fun updateUnityCommandLineArguments(cmdLine: String?): String? {
        return cmdLine
    }

    companion object {
        const val TAG = "Fos-UnityPlayerActivity"
    }
}
