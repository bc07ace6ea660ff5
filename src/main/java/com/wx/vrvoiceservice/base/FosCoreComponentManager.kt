/*
 * Adds a publishing step to component start-up. When init runs and isSystem is true, the binder
 * from getService is registered with the Android ServiceManager under systemName. Subclasses
 * supply the flag, the name and the binder.
 */
package com.wx.vrvoiceservice.base

import android.app.Application
import android.os.IBinder
import android.os.ServiceManager
import android.util.Log

/**
 * <p>Description       : FosCoreComponentManager.
 */
abstract class FosCoreComponentManager<S: IBinder>(application: Application) :
    FosComponentManager<S>(application) {

    companion object {
        private const val TAG = "FosCoreComponentManager"
    }

    override fun init() {
        bindSystemService()
    }

    /**
     * When isSystem is false, this logs and returns without registering anything. Any exception
     * thrown by addService is caught and logged, so init never fails because of it.
     */
    private fun bindSystemService() {
        Log.i(TAG, "bindSystemService: is system = $isSystem")
        if (!isSystem) {
            return
        }
        try {
            ServiceManager.addService(systemName, getService())
        } catch (e: Exception) {
            Log.e(TAG, "bindSystemService: ", e)
        }
    }

    abstract val isSystem: Boolean

    abstract val systemName: String

}
