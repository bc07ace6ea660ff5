/*
 * No-op implementation of the voice core binder. Every call returns without doing anything, and
 * isRunning always reports false. Clients can bind to it and call it without any voice engine,
 * listener bookkeeping or semantic results behind it.
 */
package com.wx.vrvoiceservice.component.voice

import com.welvonia.semanticlibrary.IFosVoiceCoreManager
import com.welvonia.semanticlibrary.ISemanticResultListener

/**
 * <p>Description       : FosVoiceEmptyService.
 */
class FosVoiceEmptyService : IFosVoiceCoreManager.Stub() {

    override fun startVoice() {
    }

    override fun stopVoice() {
    }

    override fun isRunning() = false

    override fun register(packageName: String?, listener: ISemanticResultListener?) {
    }

    override fun unregister(packageName: String?, listener: ISemanticResultListener?) {
    }

    override fun isUseSystemUI(packageName: String?, isUse: Boolean, listener: ISemanticResultListener?) {

    }

    override fun requestSemanticByText(requestText: String?) {

    }

}
