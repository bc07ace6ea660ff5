/*
 * Drives VrCoreService's AIUI handling end to end. Each test starts the service, binds it, starts
 * voice and registers a RecordingListener. It then feeds AIUI semantic events or CAE wake-up
 * events and checks what reaches the listener, what text goes back to AIUI to be spoken, and how
 * the wake-up dialog shows and lays out. JUnit builds a new test instance per method, so every
 * test gets its own service. ImageView's static flags are global to the process, so the @After
 * method resets them.
 */
package com.wx.vrvoiceservice.component.aiui

import android.app.Application
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daltavia.voice.window.R
import com.iflytek.aiui.AIUIAgent
import com.iflytek.aiui.AIUIEvent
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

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
        // Results produced by start-up and registration are cleared, so each test counts only what
        // its own events cause.
        listener.results.clear()
    }

    @After
    fun stopVoice() {
        // The ImageView flags are reset before stopping so later tests see the default drawable
        // behaviour.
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
        // The spoken answer is the last message sent to AIUI, and its data is the answer text in
        // UTF-8.
        val tts = AIUIAgent.getCurrent()!!.sentMessages.last()
        assertEquals("合肥今天晴，5到12度", String(tts.data, Charsets.UTF_8))
    }

    @Test
    fun gasStationAnswerWithoutAStationListStillReachesTheListener() {
        VoiceTestSupport.deliver(
            VoiceTestSupport.nlpEvent(
                """{"rc":0,"service":"gasStation","text":"附近的加油站",
                "semantic":[{"intent":"QUERY","slots":[]}],
                "answer":{"text":"附近没有找到加油站"},"data":{}}"""
            )
        )

        assertEquals(1, listener.results.size)
        assertEquals("gasStation", com.alibaba.fastjson.JSON.parseObject(listener.results[0]).getString("type"))
        val tts = AIUIAgent.getCurrent()!!.sentMessages.last()
        assertEquals("附近没有找到加油站", String(tts.data, Charsets.UTF_8))
    }

    @Test
    fun resultOfAnUnknownServiceIsIgnored() {
        // Counting messages before delivery shows that the unknown service makes nothing get
        // spoken.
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
        // The CAE wake-up carries a command keyword rather than the wake word, and it must reach
        // the client as a SETTING_OPEN semantic with WIFI as its slot.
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
        // With sCompatDone true, ImageView does not work out its compatibility flags from the
        // target SDK, so the value written next stays in force.
        ReflectionHelpers.setStaticField(ImageView::class.java, "sCompatDone", true)
        ReflectionHelpers.setStaticField(ImageView::class.java, "sCompatDrawableVisibilityDispatch", show)
    }

    /** A client asked for the system UI, the app may draw over others, online: the wake word brings up the window. */
    private fun wakeUp(): android.app.Dialog {
        // Every precondition is in place before the wake word: overlay permission, a validated
        // active network, and system UI requested by this client.
        ShadowSettings.setCanDrawOverlays(true)
        showDrawablesBeforeTheFirstFrame(true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The active network is given capabilities that include VALIDATED.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        voice.isUseSystemUI(app.packageName, true, listener)

        CAE.deliverWakeup("""{"ivw":{"physical":1,"score":900,"angle":90,"keyword":"xiao3 lai2 xiao3 lai2"}}""")
        // After idling, the most recently created dialog is taken as the wake-up window and must
        // be showing.
        VoiceTestSupport.idleMain()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog
    }

    @Test
    fun wakeUpWindowShowsOnTheWakeWordAndHidesWhenAControlCommandCloses() {
        val dialog = wakeUp()

        VoiceTestSupport.deliver(
            VoiceTestSupport.nlpEvent(
                """{"rc":0,"service":"AIUI.control","text":"声音大一点",
                "semantic":[{"intent":"VOLUME_PLUS","slots":[]}]}"""
            )
        )

        assertFalse(dialog.isShowing)
        assertTrue(listener.results.single().contains("\"type\":\"sysControl\""))
    }

    @Test
    fun wakeUpWindowStaysAsleepWhenAIUISleeps() {
        val dialog = wakeUp()

        VoiceTestSupport.deliver(AIUIEvent(5, 0, 0, "", Bundle())) // AIUI's sleep event
        // 700 ms of looper time pass, then half a second of real time lets the idle timer's thread
        // post its work, which the final idle runs; the window must still show, with the sleeping
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        Thread.sleep(500) // the idle timer runs on its own thread
        VoiceTestSupport.idleMain()

        assertTrue(dialog.isShowing)
        assertEquals("休眠中", dialog.findViewById<TextView>(R.id.session_text_questioner_content).text.toString())
    }

    /** Where the window's shown views (texts, icon, animation, tag list) lie on the screen, by id. */
    private fun frames(content: ViewGroup) = (0 until content.childCount).map { content.getChildAt(it) }
        .filter { it.isShown && it.width > 0 && it.height > 0 }
        .associate { v -> v.resources.getResourceEntryName(v.id) to IntArray(2).let { v.getLocationOnScreen(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }

    /** Each of [frames] on the screen [root] spans, and none over another. */
    private fun assertApart(root: View, frames: Map<String, Rect>) = frames.forEach { (a, ra) ->
        assertTrue("$a off screen", Rect(0, 0, root.width, root.height).contains(ra))
        // Each pair is compared in both orders and no frame against itself, so an overlap between
        // two different views fails with both ids named.
        frames.forEach { (b, rb) -> assertTrue("$a lies over $b", a == b || !Rect.intersects(ra, rb)) }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun wakeUpWindowShowsItsTextIconAndTagsApart() {
        val dialog = wakeUp()
        // The tag list's parent is the layout whose direct children are measured.
        val content = dialog.findViewById<View>(R.id.recycle_tag_content).parent as ViewGroup
        val icon = dialog.findViewById<View>(R.id.icon_static_diagram)
        // The sleeping state shows the mic icon until its idle timer closes the window.
        var sleeping: Map<String, Rect>? = null
        // The idle timer closes the window after sleep, so a layout listener records the frames
        // whenever the mic icon is shown.
        content.viewTreeObserver.addOnGlobalLayoutListener { if (icon.isShown) sleeping = frames(content) }
        // Advancing 700 ms lets the listening state settle before its text, animation and tag list
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals("倾听中", dialog.findViewById<TextView>(R.id.session_text_questioner_content).text.toString())
        val listening = frames(content)
        assertTrue(listening.keys.containsAll(listOf("recycle_tag_content", "lottie_wakeup_animation", "session_text_questioner_content")))
        // Per the qualifiers the screen is 360 by 780 dp at xhdpi, that is 720 by 1560 px, and
        // each frame must fit inside the decor view.
        assertApart(dialog.window!!.decorView, listening)

        VoiceTestSupport.deliver(AIUIEvent(5, 0, 0, "", Bundle())) // AIUI's sleep event
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // sleeping is set by the layout listener during these 700 ms; if the icon never showed, it
        // stays null and the !! fails.
        assertTrue(sleeping!!.keys.containsAll(listOf("recycle_tag_content", "icon_static_diagram", "session_text_questioner_content")))
        assertApart(dialog.window!!.decorView, sleeping!!)
    }
}
