/*
 * Defines the startup contract for the voice service. An implementation supplies the component
 * classes to build, a map for the built managers, and started and boot-completed flags.
 * startServiceComponent creates each listed class through reflection with the Application, stores
 * it keyed by its class, and calls init. It also forwards onBootCompleted when boot is already
 * flagged, and getComponentManager reads managers back by that key.
 */
package com.wx.vrvoiceservice.control

import android.app.Application
import android.util.Log
import com.daltavia.voice.application.service.config.FosVoiceConfig
import com.wx.vrvoiceservice.base.FosComponentManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

interface IVoiceControl {
    companion object {
        private const val TAG = "IVoiceControl"
    }

    fun initComponentList(): List<KClass<out FosComponentManager<*>>>

    val componentManagers: MutableMap<KClass<*>, FosComponentManager<*>>

    val isServiceReady: Boolean

    val isServiceStarted: AtomicBoolean

    val isBootCompleted: AtomicBoolean

    fun startService(application: Application)

    fun <T : FosComponentManager<*>> getComponentManager(interfaceType: KClass<T>): T {
        return componentManagers[interfaceType] as T
    }

    fun startServiceComponent(application: Application) {
        initComponentList().forEach {
            val startTime = System.currentTimeMillis()
            try {
                componentManagers[it] =
                    Class.forName(it.java.name).getConstructor(Application::class.java)
                        .newInstance(application) as FosComponentManager<*>
            } catch (e: Exception) {
                Log.e(TAG, "startServiceComponent: ${it.java.name}", e)
            }
            // A class whose constructor threw has no map entry, so the ?. calls skip init and boot
            // forwarding for it, and the loop goes on to the next class.
            componentManagers[it]?.init()
            Log.i("FosVoiceControl", "startServiceComponent: init of ${it.java.name} took ${System.currentTimeMillis() - startTime} ms")
            if (FosVoiceConfig.isSystem && isBootCompleted.get()) {
                componentManagers[it]?.onBootCompleted()
            }
        }
    }
}
