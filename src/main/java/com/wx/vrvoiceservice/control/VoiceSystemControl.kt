/*
 * Starts the voice service for the system build: it keeps VrCoreService running, builds
 * VoiceSystemManager and then AIUIManager, and tracks boot completion. Boot state comes from two
 * sources: the sys.boot_completed property read by isServiceReady, and a one-shot BOOT_COMPLETED
 * receiver registered after the components exist. Either source sets isBootCompleted, but only the
 * receiver notifies the stored managers.
 */
package com.wx.vrvoiceservice.control

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Process
import android.os.SystemProperties
import android.os.UserHandle
import android.util.Log
import com.wx.vrvoiceservice.VrCoreService
import com.wx.vrvoiceservice.base.FosComponentManager
import com.wx.vrvoiceservice.component.aiui.AIUIManager
import com.wx.vrvoiceservice.component.voice.VoiceSystemManager
import com.wx.vrvoiceservice.utils.ServiceUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

/**
 * 系统应用服务启动类
 * 根据开机启动时启动状态广播（android.intent.action.BOOT_COMPLETED）判断启动状态
 */
class VoiceSystemControl : IVoiceControl {
    companion object {
        private const val SERVICE_COMPONENT = "com.wx.vrvoiceservice.VrCoreService"
        private const val TAG = "VoiceSystemControl"
    }

    override val isServiceStarted = AtomicBoolean(false)
    override val isBootCompleted = AtomicBoolean(false)
    override val componentManagers: MutableMap<KClass<*>, FosComponentManager<*>> =
        mutableMapOf()

    override fun initComponentList(): List<KClass<out FosComponentManager<*>>> {
        return mutableListOf(
            VoiceSystemManager::class,
            AIUIManager::class
        )
    }


    /**
     * The running check happens on every call, so VrCoreService is started again if it has
     * stopped, even when the components already exist.
     */
    override fun startService(application: Application) {
        //判断后台服务是否启动
        if (!ServiceUtils.isServiceRunning(application, SERVICE_COMPONENT)) {
            application.startService(Intent(application, VrCoreService::class.java))
        }
        if (isServiceStarted.get()) {
            return
        }
        startServiceComponent(application)
        isServiceStarted.set(true)
        // The receiver is registered after isServiceStarted is set, so a broadcast arriving now
        // finds the managers in the map.
        registerBootReceiver(application)
    }

    /**
     * Returns true once the service has started or boot is known to be complete. Reading it can
     * set isBootCompleted: before startService, with sys.boot_completed at "1", it flags boot and
     * returns true.
     */
    override val isServiceReady: Boolean
        get() {
            if (isServiceStarted.get()) {
                return true
            }
            if (isBootCompleted.get()) {
                return true
            }
            //系统启动完成判断，通过系统属性状态判断启动状态
            if ("1" == SystemProperties.get("sys.boot_completed")) {
                isBootCompleted.compareAndSet(false, true)
                Log.d(TAG, "startServiceIfNeed: BOOT_COMPLETED was already sent")
            }
            return isBootCompleted.get()
        }

    private fun registerBootReceiver(application: Application) {
        // Only the system user listens for the broadcast; other users learn of boot only through
        // the property.
        if (Process.myUserHandle() != UserHandle.SYSTEM) {
            return
        }
        val filter = IntentFilter(Intent.ACTION_BOOT_COMPLETED)
        //以高优先级接收开机广播
        filter.priority = 1000
        application.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                application.unregisterReceiver(this)
                // If the property had already flagged boot, this returns without notifying the
                // managers.
                if (isBootCompleted.get()) {
                    return
                }
                isBootCompleted.compareAndSet(false, true)
                if (!isServiceStarted.get()) {
                    return
                }
                componentManagers.forEach {
                    it.value?.onBootCompleted()
                }
            }
        }, filter)
    }
}
