/*
 * Helpers shared by the voice service tests. startService creates VrCoreService through
 * Robolectric, and binder turns its onBind result into the IFosVoiceCoreManager interface.
 * nlpEvent and deliver build AIUI events, hand them to the current agent and then run the main
 * looper. RecordingListener keeps every result and failure message a client would receive.
 */
package com.wx.vrvoiceservice

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.iflytek.aiui.AIUIAgent
import com.iflytek.aiui.AIUIEvent
import com.welvonia.semanticlibrary.IFosVoiceCoreManager
import com.welvonia.semanticlibrary.ISemanticResultListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** Starts VrCoreService as Android would and speaks AIUI's side of the conversation. */
object VoiceTestSupport {

    fun startService(): ServiceController<VrCoreService> = Robolectric.buildService(VrCoreService::class.java).create()

    /**
     * asInterface on a binder from the same process returns the service's own implementation, so
     * calls run synchronously on the caller's thread.
     */
    fun binder(controller: ServiceController<VrCoreService>): IFosVoiceCoreManager =
        IFosVoiceCoreManager.Stub.asInterface(controller.get().onBind(Intent(controller.get(), VrCoreService::class.java)))!!

    /** An AIUI semantic (nlp) result event carrying intent as its result. */
    fun nlpEvent(intent: String): AIUIEvent {
        val data = Bundle()
        data.putString("sid", "sid-test")
        // The result JSON is stored under key "0" as UTF-8 bytes, wrapped as {"intent": ...}, with
        // a session id beside it.
        data.putByteArray("0", "{\"intent\":$intent}".toByteArray(Charsets.UTF_8))
        return AIUIEvent(1, 0, 0, "{\"data\":[{\"params\":{\"sub\":\"nlp\"}}]}", data)
    }

    fun deliver(event: AIUIEvent) {
        // check fails the test if the agent refuses the event; the main looper is then idled so
        // that anything posted while handling it runs.
        check(AIUIAgent.getCurrent()!!.deliver(event))
        idleMain()
    }

    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    class RecordingListener : ISemanticResultListener.Stub() {
        val results = mutableListOf<String>()
        val failures = mutableListOf<String>()
        override fun semanticResultSuccess(result: String) {
            results.add(result)
        }

        override fun semanticResultFail(message: String) {
            failures.add(message)
        }
    }
}
