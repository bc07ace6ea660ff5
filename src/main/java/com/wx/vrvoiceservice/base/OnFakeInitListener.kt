package com.wx.vrvoiceservice.base

import android.app.Application
import kotlin.reflect.KClass

/**
 * <p>Description       : OnFakeInitListener.
 */
interface OnFakeInitListener {

    /**
     * Create app by application.
     */
    fun onCreateByApplication(application: Application)
    /**
     * LowMemory by application.
     */
    fun onLowMemoryByApplication(application: Application)
    /**
     * ConfigurationChange by application.
     */
    fun onConfigurationChangeByApplication(application: Application)

    fun initComponentList(): List<KClass<out FosComponentManager<*>>>

}
