/*
 * Base for components that are tied to an Application, get its config and low-memory callbacks
 * through ComponentCallbacks, and expose a binder of type S through getService.
 */
package com.wx.vrvoiceservice.base

import android.app.Application
import android.content.ComponentCallbacks
import android.os.IBinder

/**
 * <p>Description       : FosComponentManager.
 */
abstract class FosComponentManager<S: IBinder>(val application: Application) :
    ComponentCallbacks {

    companion object {
        private const val TAG = "FosComponent"
    }

    abstract fun init()

    abstract fun onBootCompleted()

    abstract fun getService(): S
}
