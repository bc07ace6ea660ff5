/*
 * Binds FosVoiceManager to a VrCoreService created in the test process and waits for the
 * connection. It checks the registered listener's init and result callbacks, then sends a text
 * query. That query must reach the current AIUIAgent as a text message carrying the query's UTF-8
 * bytes.
 */
package com.welvonia.semanticlibrary

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.iflytek.aiui.AIUIAgent
import com.wx.vrvoiceservice.VrCoreService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A client app binds the voice service through FosVoiceManager, listens and asks about a text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosVoiceManagerTest {

    @Test
    fun clientBindsRegistersAndSendsTextForUnderstanding() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric does not create bound services itself: hand it the one Android would create.
        val service = Robolectric.buildService(VrCoreService::class.java).create().get()
        // Any bindService call for this component now connects to the binder of the service
        // created above.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app.packageName, VrCoreService::class.java.name),
            service.onBind(Intent(app, VrCoreService::class.java))
        )
        val results = mutableListOf<String>()
        var ready = 0
        FosVoiceManager.addVoiceResultListener(object : OnVoiceSemanticResult {
            override fun semanticResultSuccess(result: String) {
                results.add(result)
            }

            override fun semanticResultFail(message: String) {}
            override fun semanticInitReady() {
                ready++
            }
        })

        FosVoiceManager.init(app)
        val deadline = System.currentTimeMillis() + 10_000
        // Pumps the main looper every 10 ms for up to ten seconds until the connection to the core
        // service is set.
        while (FosVoiceManager.instance.coreService == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNotNull(FosVoiceManager.instance.coreService)
        // Init-ready is expected twice and a single success result mentioning voiceTagList, both
        // arriving during binding and before any text is sent.
        assertEquals(2, ready)
        assertTrue(results.single().contains("voiceTagList"))

        FosVoiceManager.instance.requestSemanticByText("明天合肥天气怎么样")

        // sentMessages records what was sent to AIUI, and the last entry is the text request.
        val text = AIUIAgent.getCurrent()!!.sentMessages.last()
        assertEquals("data_type=text", text.params)
        assertEquals("明天合肥天气怎么样", String(text.data, Charsets.UTF_8))
        // FosVoiceManager's instance is shared by the whole process, so it is released at the end
        // of the test.
        FosVoiceManager.instance.release()
    }
}
