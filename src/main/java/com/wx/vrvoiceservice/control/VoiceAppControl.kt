/*
 * Starts the voice service for a third-party app: it builds VoiceApplicationManager and then
 * AIUIManager, and marks itself started. Readiness is just the started flag, and nothing in this
 * class sets isBootCompleted, so no component is sent onBootCompleted.
 */
package com.wx.vrvoiceservice.control

import android.app.Application
import com.wx.vrvoiceservice.base.FosComponentManager
import com.wx.vrvoiceservice.component.aiui.AIUIManager
import com.wx.vrvoiceservice.component.voice.VoiceApplicationManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

/**
 * 第三方应用服务启动类
 */
class VoiceAppControl : IVoiceControl {
    override val isServiceStarted = AtomicBoolean(false)
    override val isBootCompleted = AtomicBoolean(false)
    override val componentManagers: MutableMap<KClass<*>, FosComponentManager<*>> =
        mutableMapOf()

    override fun initComponentList(): List<KClass<out FosComponentManager<*>>> {
        return mutableListOf(
            VoiceApplicationManager::class,
            AIUIManager::class
        )
    }

    override val isServiceReady: Boolean
        get() {
            return isServiceStarted.get()
        }

    override fun startService(application: Application) {
        // Once a first call has finished, later calls return here, so the components are built
        // only once.
        if (isServiceReady) {
            return
        }
        startServiceComponent(application)
        isServiceStarted.set(true)
    }

}
