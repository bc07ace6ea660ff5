/*
 * Fans an activity's lifecycle events out to the four FosXR services. init registers the observer.
 * Each event first updates isPause and then calls the matching service method on every service. On
 * ON_DESTROY it releases the services and FosXR, then unregisters itself. ON_CREATE is skipped
 * while isPause is set.
 */
package com.daltavia.ar.service

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.daltavia.ar.FosXR

class FosXRServiceLifecycleEventObserver : LifecycleEventObserver {
    companion object {
        private const val TAG = "[FosXR]ServiceLifeEvent"
    }

    /**
     * This flag is true from ON_PAUSE until the next ON_RESUME, and only the ON_CREATE branch
     * reads it.
     */
    private var isPause: Boolean = false

    fun init(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Without an activity the whole event is dropped, including the isPause update.
        val activity = FosXR.requestActivity() ?: return
        when (event) {
            // Set before the dispatch below, which reads the flag in the ON_CREATE branch.
            Lifecycle.Event.ON_PAUSE -> {
                isPause = true
            }
            Lifecycle.Event.ON_RESUME -> {
                isPause = false
            }
            else -> {
            }
        }
        Log.i(TAG, "onStateChanged: state = ${event.targetState} isPause = $isPause event = $event ")
        when {
            event == Lifecycle.Event.ON_CREATE -> {
                // Services are only initialised when not coming from a pause
                if (isPause) return
                Log.i("[FosXR]", "======================================================================")
                Log.i("[FosXR]", "FosXR Start init Service.")
                getAllService { it.init(activity) }
                Log.i("[FosXR]", "======================================================================")
            }
            event == Lifecycle.Event.ON_START -> {
                getAllService { it.onStart() }
            }
            event == Lifecycle.Event.ON_RESUME -> {
                getAllService { it.onResume() }
            }
            event == Lifecycle.Event.ON_PAUSE -> {
                getAllService { it.onPause() }
            }
            event == Lifecycle.Event.ON_STOP -> {
                getAllService { it.onStop() }
            }
            event == Lifecycle.Event.ON_DESTROY -> {
                // The services are released before FosXR itself. The observer is then removed, so
                // no later event reaches the released services.
                getAllService { it.release() }
                FosXR.release()
                activity.lifecycle.removeObserver(this)
            }
            else -> {
            }
        }
    }

    /**
     * Invokes the callback on the client, controller, auth and voice services in that fixed order.
     * Every lifecycle step, including release, uses that order.
     */
    private fun getAllService(callback: (AbstractFosXRService) -> Unit) {
        callback(FosXR.clientService)
        callback(FosXR.controllerService)
        callback(FosXR.authService)
        callback(FosXR.voiceService)
    }
}
