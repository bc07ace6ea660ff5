/*
 * Starts VrCoreService and checks that it runs in the foreground with notification id 885566. It
 * then checks that stopVoice, called through the binder, makes the service stop itself and leave
 * the foreground once the main looper has run.
 */
package com.wx.vrvoiceservice

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VrCoreServiceTest {

    @Test
    fun runsInTheForegroundUntilStopVoiceAsksItToStop() {
        val controller = VoiceTestSupport.startService()
        val service = shadowOf(controller.get())
        assertEquals(885566, service.lastForegroundNotificationId)
        assertFalse(service.isForegroundStopped)

        VoiceTestSupport.binder(controller).stopVoice()
        // The stop is checked only after the main looper is idled, so work the service posts for
        // it has run.
        VoiceTestSupport.idleMain()

        assertTrue(service.isStoppedBySelf)
        assertTrue(service.isForegroundStopped)
    }
}
