/*
 * Builds the voice process's application context. Constructing it publishes itself as the
 * companion's instance. On creation it registers two SDK modules, starts them on an IO coroutine,
 * picks a system or application control from FosVoiceConfig, and starts that control's service if
 * it is not running yet. The voiceManager and aIUIManager getters both read through that control.
 */
package com.wx.vrvoiceservice

import android.app.Application
import com.daltavia.voice.application.service.base.FosVoiceContext
import com.daltavia.voice.application.service.config.FosVoiceConfig
import com.welvonia.common.FosCommonApp
import com.wx.actionlib.FosActionApp
import com.wx.vrvoiceservice.component.aiui.AIUIManager
import com.wx.vrvoiceservice.component.voice.FosVoiceService
import com.wx.vrvoiceservice.component.voice.VoiceApplicationManager
import com.wx.vrvoiceservice.component.voice.VoiceSystemManager
import com.wx.vrvoiceservice.control.IVoiceControl
import com.wx.vrvoiceservice.control.VoiceAppControl
import com.wx.vrvoiceservice.control.VoiceSystemControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class VoiceApp(application: Application) :
    FosVoiceContext(application) {


    private var _serviceControl: IVoiceControl? = null
    /**
     * Throws a NullPointerException if read before initServiceControl has assigned the control, so
     * both manager getters fail until onApplicationCreate has reached that step.
     */
    private val serviceControl get() = _serviceControl!!

    init {
        instance = this
    }

    /**
     * Keyed by module name, so repeating createBusinessModule replaces entries rather than adding
     * duplicates.
     */
    private val sdkModule: MutableMap<String, FosVoiceContext> = mutableMapOf()

    companion object {
        private const val TAG = "VoiceApp"
        lateinit var instance: VoiceApp

        fun init(application: Application) {
            instance = VoiceApp(application)
        }

    }

    /**
     * Module startup is launched but not awaited, so modules may still be starting when the
     * service is started; both branches return true.
     */
    override suspend fun onApplicationCreate(application: Application): Boolean {

        //创建业务模块
        createBusinessModule(application)
        //触发业务模块
        triggerBusinessModule(application)

        //初始化服务管理
        initServiceControl()

        return if (serviceControl.isServiceStarted.get()) {
            true
        } else {
            // nothing service stared , start with application
            serviceControl.startService(application)
            true
        }
    }

    override suspend fun onApplicationTerminal(application: Application): Boolean {
        //停止业务模块
        shutdownBusinessModule(application)
        return true
    }


    override fun isMultiProcess(): Boolean {
        return false
    }

    /**
     * Double-checked locking on the class object: concurrent callers create at most one control,
     * and later calls keep the first.
     */
    private fun initServiceControl() {
        if (_serviceControl == null) {
            synchronized(VoiceApp::class.java) {
                if (_serviceControl == null) {
                    _serviceControl =
                        // init service control with system or application
                        if (FosVoiceConfig.isSystem) {
                            VoiceSystemControl()
                        } else {
                            VoiceAppControl()
                        }
                }
            }
        }
    }

    /**
     * Evaluated on every read; the chosen manager's service is cast to FosVoiceService, which
     * throws if it is another type.
     */
    val voiceManager
        get() = (if (FosVoiceConfig.isSystem) {
            serviceControl.getComponentManager(VoiceSystemManager::class).getService()
        } else {
            serviceControl.getComponentManager(VoiceApplicationManager::class).getService()
        }) as FosVoiceService

    val aIUIManager
        get() = serviceControl.getComponentManager(AIUIManager::class)

    private fun createBusinessModule(application: Application) {
        sdkModule["FosCommonApp"] = FosCommonApp(application)
        sdkModule["FosActionApp"] = FosActionApp(application)
    }

    /**
     * Each call uses a new MainScope dispatched to IO; the map keeps insertion order, so
     * FosCommonApp is created before FosActionApp, one after another.
     */
    private fun triggerBusinessModule(application: Application): Job =
        MainScope().launch(Dispatchers.IO) {
            sdkModule.forEach {
                it.value.onCreateByApplication(application)
            }
        }

    /**
     * Not awaited, so onApplicationTerminal returns true before the modules have finished
     * terminating.
     */
    private fun shutdownBusinessModule(application: Application): Job =
        MainScope().launch(Dispatchers.IO) {
            sdkModule.forEach {
                it.value.onApplicationTerminal(application)
            }
        }
}
