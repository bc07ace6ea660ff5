/*
 * Component that holds its own FosVoiceService instance and returns it from getService. Its init
 * and lifecycle callbacks do nothing, so the binder is never published to ServiceManager. It
 * shares no listener state with the instance that VoiceSystemManager creates.
 */
package com.wx.vrvoiceservice.component.voice

import android.app.Application
import android.content.res.Configuration
import com.welvonia.semanticlibrary.IFosVoiceCoreManager
import com.wx.vrvoiceservice.base.FosComponentManager

class VoiceApplicationManager constructor(
    application: Application
) : FosComponentManager<IFosVoiceCoreManager.Stub>(application) {

    private val service: IFosVoiceCoreManager.Stub = FosVoiceService()

    override fun init() {

    }

    override fun onBootCompleted() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    override fun getService() = service

}
