package com.wx.vrvoiceservice.component.voice

import android.app.Application
import android.content.res.Configuration
import com.daltavia.voice.application.service.config.FosVoiceConfig
import com.welvonia.semanticlibrary.IFosVoiceCoreManager
import com.wx.vrvoiceservice.base.FosCoreComponentManager

/**
 * <p>Description       : VoiceSystemManager.
 */
class VoiceSystemManager  constructor(
    application: Application
) : FosCoreComponentManager<IFosVoiceCoreManager.Stub>(application) {

    /**
     * A separate instance from the one in VoiceApplicationManager, with its own listener maps and
     * register descriptions.
     */
    private val service: IFosVoiceCoreManager.Stub = FosVoiceService()

    override fun onBootCompleted() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    /**
     * Read on each access, so the inherited init publishes the binder only if
     * FosVoiceConfig.isSystem is true when init runs.
     */
    override val isSystem: Boolean
        get() = FosVoiceConfig.isSystem

    /**
     * The name under which the inherited init publishes the binder to ServiceManager.
     */
    override val systemName: String
        get() = "fos_voice"

    override fun getService() = service
}
