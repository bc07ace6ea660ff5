/*
 * Checks that calls on ARClient cross the binder into ARService. A subclass overrides the native
 * hooks so that each call is recorded as a string before it is passed on. setUp registers that
 * subclass's binder for the service action intent, initialises the client and drains the looper so
 * the connect callback has fired. The first case sends a key and a touch and compares the recorded
 * strings in order. The second toggles the screen and head-tracker locks and expects only a
 * recenter to arrive. release tears down the client before the service.
 */
package com.daltavia.ar.service

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ar.ARSharing
import com.daltavia.ar.client.ARClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** ARClient binds ARService by its action; what the client sends reaches the service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [RawFdParcelFileDescriptorShadow::class])
class ARServiceTest {

    /** ARService that notes what reaches its native layer. */
    class RecordingARService : ARService() {
        /**
         * Entries are kept in arrival order. Floats use Kotlin's toString, so 0.25f is written as
         * 0.25 and matches the expected strings.
         */
        val received = mutableListOf<String>()
        override fun nativeUpdateVirtualCtrlKeyState(action: Int, keycode: Int) {
            received += "key $action $keycode"
            // Each override still calls super, so the service behaves as usual after the call is
            // recorded.
            super.nativeUpdateVirtualCtrlKeyState(action, keycode)
        }
        override fun nativeUpdateVirtualCtrlTouch(action: Int, x: Float, y: Float) {
            received += "touch $action $x $y"
            super.nativeUpdateVirtualCtrlTouch(action, x, y)
        }
        override fun nativeRecenter() {
            received += "recenter"
            super.nativeRecenter()
        }
    }

    private lateinit var service: ServiceController<RecordingARService>
    private val client = ARClient()
    private var connected = 0

    @Before
    fun bindService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(ARSharing.SERVICE_ACTION).setPackage(ARSharing.getFosAppPackageName(app))
        service = Robolectric.buildService(RecordingARService::class.java, intent).create()
        // The ComponentName names ARService, but the binder comes from the recording subclass, so
        // the client reaches the recorder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ARService::class.java), service.get().onBind(intent)
        )
        // InitServiceApi is expected to return true. The connected count is checked only after the
        // idle below.
        assertTrue(client.InitServiceApi(app, object : ARClient.OnXRServiceCallback {
            override fun OnXRServiceConnected() { connected++ }
            override fun OnXRServiceDisconnected() {}
        }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun release() {
        client.DestroyServiceApi()
        service.destroy()
    }

    @Test
    fun keyAndPositionReachTheService() {
        // Exactly one connect callback, from setUp.
        assertEquals(1, connected)

        client.SendVCtrlKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        client.SendVCtrlTouchEvent(MotionEvent.ACTION_MOVE, 0.25f, 0.75f)
        // Runs anything the client or service posted before the recorded calls are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("key ${KeyEvent.ACTION_DOWN} ${KeyEvent.KEYCODE_DPAD_CENTER}", "touch ${MotionEvent.ACTION_MOVE} 0.25 0.75"),
            service.get().received
        )
    }

    @Test
    fun lockAndRecenter() {
        // The screen starts unlocked, and each lock call is expected to take effect at once,
        // without idling.
        assertFalse(client.IsLockScreen())
        client.LockScreen()
        client.LockHeadTracker()
        assertTrue(client.IsLockScreen())
        assertTrue(client.IsLockHeadTracker())
        client.UnLockScreen()
        assertFalse(client.IsLockScreen())

        client.RecenterSensor()
        // Only the recenter is recorded, so none of the lock calls pass through the three recorded
        // native hooks.
        assertEquals(listOf("recenter"), service.get().received)
    }
}
