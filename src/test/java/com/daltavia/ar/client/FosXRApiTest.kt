/*
 * Drives FosXRApi against an ARService that Robolectric builds and registers for the service
 * action intent, and records every reason and device the API's listener reports. setUp builds and
 * binds the service and adds the listener before any test calls startApi. startApi then runs
 * onCreate and onResume and drains the main looper. One case has no external display and expects
 * DISPLAY_IS_NULL with no activity started. The other adds an HDR presentation display and reports
 * the glass state as ready, then expects FosAppXRActivity with the request's json extra. tearDown
 * destroys the API before the service.
 */
package com.daltavia.ar.client

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Looper
import android.view.Display
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ar.ARSharing
import com.daltavia.ar.activity.FosAppXRActivity
import com.daltavia.ar.data.FosXRDevice
import com.daltavia.ar.data.FosXRReason
import com.daltavia.ar.service.ARService
import com.daltavia.ar.service.RawFdParcelFileDescriptorShadow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowDisplayManager

/** Entering XR through FosXRApi: the XR activity opens once the glasses report ready, else the reason. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [RawFdParcelFileDescriptorShadow::class])
class FosXRApiTest {

    private lateinit var app: Application
    private lateinit var service: ServiceController<ARService>
    private val api = FosXRApi()
    private val reasons = mutableListOf<FosXRReason>()
    private val devices = mutableListOf<FosXRDevice?>()

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // The intent must equal the one the client binds with, since Robolectric hands back the
        // registered binder only for a matching intent.
        val intent = Intent(ARSharing.SERVICE_ACTION).setPackage(ARSharing.getFosAppPackageName(app))
        service = Robolectric.buildService(ARService::class.java, intent).create()
        // Registers the service's own binder, so a bindService call with this intent connects
        // in-process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ARService::class.java), service.get().onBind(intent)
        )
        // The listener is added before onCreate, so reports made while the API starts are recorded
        // as well.
        api.addListener(object : IFosXRApi.OnFosXRApiListener {
            override fun onFosXRDeviceChanged(device: FosXRDevice?) { devices += device }
            override fun onFosXRDeviceReason(reason: FosXRReason) { reasons += reason }
        })
    }

    @After
    fun tearDown() {
        // The API is destroyed before the service, so its side of the binding is released first.
        api.onDestroy()
        service.destroy()
    }

    private fun startApi() {
        api.onCreate(app)
        api.onResume()
        // Drains the main looper so posted work, such as the service connection callback, has run
        // before a test acts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun noGlassDisplayGivesTheReason() {
        startApi()
        // Only Robolectric's default display exists here, so no display with the glasses' flags
        // can be found.
        api.startXR(Bundle().apply { putString("json", "{}") })
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one reason is expected.
        assertEquals(listOf(FosXRReason.DISPLAY_IS_NULL), reasons)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun glassReadyOpensTheXRActivity() {
        // the glasses: an HDR presentation display
        val id = ShadowDisplayManager.addDisplay("w1920dp-h1080dp", Display.TYPE_EXTERNAL)
        val display = app.getSystemService(DisplayManager::class.java)!!.getDisplay(id)
        shadowOf(display).setFlags(Display.FLAG_PRESENTATION)
        // Both settings are made before startApi, so the display already has its final flags and
        // HDR capabilities when the API starts.
        shadowOf(display).setDisplayHdrCapabilities(id, 1000f, 500f, 0.5f, Display.HdrCapabilities.HDR_TYPE_HDR10)
        startApi()

        api.startXR(Bundle().apply { putString("json", "{\"id\":7}") })
        // The XR request comes before the service reports the glasses ready, so the activity is
        // expected only after this state change and the looper drain.
        service.get().onGlassStateChanged(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<FosXRReason>(), reasons)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, FosAppXRActivity::class.java), started.component)
        // The json extra reaches the started activity unchanged.
        assertEquals("{\"id\":7}", started.getStringExtra("json"))
        // Only the last device report is checked, so earlier reports may be null or disconnected.
        assertEquals(true, devices.last()?.isConnect)
    }
}
