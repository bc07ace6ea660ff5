/*
 * Runs SystemSettingManager.doAction for volume, mute and brightness commands. Each test first
 * initialises FosCommonApp on the application inside runBlocking. It then checks the effect on
 * AudioManager's music stream or on the SCREEN_BRIGHTNESS system setting. The shared listener
 * ignores every callback, because only the device state is checked.
 */
package com.welvonia.common

import android.app.Application
import android.media.AudioManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.alibaba.fastjson.JSONArray
import com.welvonia.common.inter.SemanticResultListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A system build carries volume commands out through AudioManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemSettingManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val listener = object : SemanticResultListener {
        override fun voicePlayItem(voiceMessage: String) {}
        override fun sendSemanticResult(result: String, jsonValue: String) {}
        override fun closeWindow() {}
    }

    @Test
    fun volumeUpRaisesAndMuteSilencesTheMusicStream() {
        // onCreateByApplication is a suspend call, so runBlocking waits for initialisation to
        // finish before any command runs.
        runBlocking { FosCommonApp(app).onCreateByApplication(app) }
        val audio = app.getSystemService(AudioManager::class.java)
        // Starting at 3 makes a one-step raise visible as 4; flags 0 means no volume UI is shown.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)

        // The volume command is given null slots and an empty string, since it needs no amount.
        SystemSettingManager.doAction(null, ConstantCommand.ACTION_VOLUME_PLUS, true, listener, "")
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        SystemSettingManager.doAction(null, ConstantCommand.ACTION_MUTE, true, listener, "")
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        SystemSettingManager.doAction(null, ConstantCommand.ACTION_UNMUTE, true, listener, "")
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun brightnessUpWithoutAnAmountRaisesTheScreenByItsStep() {
        runBlocking { FosCommonApp(app).onCreateByApplication(app) }
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 100)

        // "调亮一点": AIUI's control result carries "slots":[]
        SystemSettingManager.doAction(JSONArray(), ConstantCommand.ACTION_BRIGHT_UP, true, listener, "")
        // Only a rise above 100 is checked, so the assertion holds whatever step size the manager
        // applies.
        assertTrue(Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS) > 100)
    }
}
