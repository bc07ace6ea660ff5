package com.wx.vrvoiceservice.component.aiui

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.iflytek.aiui.AIUIAgent
import com.iflytek.iflyos.cae.CAE
import com.welvonia.semanticlibrary.IFosVoiceCoreManager
import com.wx.vrvoiceservice.VoiceTestSupport
import com.wx.vrvoiceservice.VoiceTestSupport.RecordingListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

/** AIUI results and wake-ups travel from the engines through ActionManager to the client's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIUIManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val controller = VoiceTestSupport.startService()
    private lateinit var voice: IFosVoiceCoreManager
    private val listener = RecordingListener()

    @Before
    fun startVoice() {
        voice = VoiceTestSupport.binder(controller)
        voice.startVoice()
        voice.register(app.packageName, listener)
        listener.results.clear()
    }

    @After
    fun stopVoice() {
        showDrawablesBeforeTheFirstFrame(false)
        voice.stopVoice()
        controller.destroy()
    }

    @Test
    fun weatherAnswerReachesTheListenerAndIsSpoken() {
        VoiceTestSupport.deliver(
            VoiceTestSupport.nlpEvent(
                """{"rc":0,"service":"weather","text":"今天天气怎么样",
                "semantic":[{"intent":"QUERY","slots":[{"name":"datetime","value":"今天","normValue":"2026-12-15"}]}],
                "answer":{"text":"合肥今天晴，5到12度"},"data":{"result":[{"city":"合肥","weather":"晴","tempRange":"5℃ ~ 12℃"}]}}"""
            )
        )

        assertEquals(1, listener.results.size)
        val sent = com.alibaba.fastjson.JSON.parseObject(listener.results[0])
        assertEquals("weather", sent.getString("type"))
        assertEquals("合肥", sent.getJSONArray("result").getJSONObject(0).getString("city"))
        val tts = AIUIAgent.getCurrent()!!.sentMessages.last()
        assertEquals("合肥今天晴，5到12度", String(tts.data, Charsets.UTF_8))
    }

    @Test
    fun resultOfAnUnknownServiceIsIgnored() {
        val messagesBefore = AIUIAgent.getCurrent()!!.sentMessages.size

        VoiceTestSupport.deliver(
            VoiceTestSupport.nlpEvent(
                """{"rc":0,"service":"someone.unknownSkill","text":"讲个故事吧",
                "semantic":[{"intent":"TELL","slots":[]}],"answer":{"text":"好的"}}"""
            )
        )

        assertTrue(listener.results.isEmpty())
        assertEquals(messagesBefore, AIUIAgent.getCurrent()!!.sentMessages.size)
    }

    @Test
    fun openWifiWakeWordHandsTheClientAWifiSettingCommand() {
        CAE.deliverWakeup("""{"ivw":{"physical":0,"score":900,"angle":30,"keyword":"da3 kai1 wu2 xian4 wang3 luo4"}}""")
        VoiceTestSupport.idleMain()

        assertEquals(1, listener.results.size)
        val semantic = com.alibaba.fastjson.JSON.parseObject(listener.results[0]).getJSONArray("semantic").getJSONObject(0)
        assertEquals("SETTING_OPEN", semantic.getString("intent"))
        assertEquals("WIFI", semantic.getJSONArray("slots").getJSONObject(0).getString("normValue"))
    }

    /**
     * Robolectric draws no frames, so the overlay's views are never shown and the wake-up
     * animation (which waits until it runs) would wait for ever: let the image views' drawables
     * be visible as soon as they are set, as a device shows them.
     */
    private fun showDrawablesBeforeTheFirstFrame(show: Boolean) {
        ReflectionHelpers.setStaticField(ImageView::class.java, "sCompatDone", true)
        ReflectionHelpers.setStaticField(ImageView::class.java, "sCompatDrawableVisibilityDispatch", show)
    }

    @Test
    fun wakeUpWindowShowsOnTheWakeWordAndHidesWhenAControlCommandCloses() {
        ShadowSettings.setCanDrawOverlays(true)
        showDrawablesBeforeTheFirstFrame(true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        voice.isUseSystemUI(app.packageName, true, listener)

        CAE.deliverWakeup("""{"ivw":{"physical":1,"score":900,"angle":90,"keyword":"xiao3 lai2 xiao3 lai2"}}""")
        VoiceTestSupport.idleMain()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        VoiceTestSupport.deliver(
            VoiceTestSupport.nlpEvent(
                """{"rc":0,"service":"AIUI.control","text":"声音大一点",
                "semantic":[{"intent":"VOLUME_PLUS","slots":[]}]}"""
            )
        )

        assertFalse(dialog.isShowing)
        assertTrue(listener.results.single().contains("\"type\":\"sysControl\""))
    }
}
