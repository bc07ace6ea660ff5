/*
 * Hosts the Unity player set up by the base activity and passes each lifecycle callback on to
 * every FosModule entry. Each module call is wrapped in runCatching, so a module that throws is
 * skipped silently and the rest still run. Launch data reaches FosModule.client from onCreate and
 * from onNewIntent. The base activity runs first in every callback except onDestroy, where modules
 * run before the base destroys the player. isResume is true only between onResume and onPause.
 */
package com.daltavia.ar.unity.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import com.daltavia.ar.FosUnityPlayer
import com.daltavia.ar.unity.FosModule
import com.daltavia.ar.unity.module.base.IFosUnityModule

open class FosXRActivity : UnityPlayerActivity(), IFosUnityModule {
    /**
     * Volatile so a read on another thread sees the latest value; it is written only in onResume
     * and onPause.
     */
    @Volatile
    var isResume: Boolean = false
        private set
    override val fosXRActivity: FosXRActivity
        get() = this

    override val unityPlayer: FosUnityPlayer?
        get() = mUnityPlayer

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Super has already replaced the activity intent and told the player; a null intent passes
        // null start data.
        FosModule.client.setAppStartData(intent?.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ----------------------------------------------------------------------")
        Log.d(TAG, "onCreate: -- FosClient Version v4.1.1 ")
        Log.d(TAG, "onCreate: ----------------------------------------------------------------------")
        for (module in FosModule.values()) {
            runCatching {
                // Failures are discarded here, so a single broken module cannot stop creation or
                // starve later modules.
                module.module.onCreate(this, this)
            }
        }
        // Launch extras win; the saved bundle is used only when the intent has no extras.
        FosModule.client.setAppStartData(intent.extras ?: savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        for (module in FosModule.values()) {
            runCatching {
                module.module.onStart(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        for (module in FosModule.values()) {
            runCatching {
                module.module.onResume(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        for (module in FosModule.values()) {
            runCatching {
                module.module.onPause(this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        for (module in FosModule.values()) {
            runCatching {
                module.module.onStop(this)
            }
        }
    }

    override fun onDestroy() {
        // Modules run before super.onDestroy destroys mUnityPlayer, so they can still reach
        // unityPlayer.
        for (module in FosModule.values()) {
            runCatching {
                module.module.onDestroy(this)
            }
        }
        super.onDestroy()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Back is intercepted only while the HMD view is shown; otherwise normal dispatch reaches
        // the player.
        return if (FosModule.client.isHmdViewShown()) {
            if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
                //如果客户端显示了，点返回退出页面
                if (event.action == KeyEvent.ACTION_UP) {
                    setResult(100)
                    finish()
                }
                // Both down and up are consumed, so a single press finishes once, on release.
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    fun showMessageAndQuit(message: String?) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(message)
            .setTitle("Warning")
            .setPositiveButton("Quit") { _, _ ->
                runOnUiThread {
                    // finish() runs only when this expression yields null, including when there is
                    // no player.
                    mUnityPlayer?.onUnityPlayerQuitted() ?: finish()
                }
            }
            .show()
    }

    companion object {
        private const val TAG = "FosXRActivity FosTrace"
    }
}
