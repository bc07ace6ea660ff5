/*
 * Checks that asking U3dService for an OTA upgrade from an activity starts the OTA screen. The
 * test takes the intent the home activity recorded as started and resolves it through the package
 * manager. It therefore passes only if that intent maps to OtaActivity's manifest entry.
 */
package com.daltavia.module.arlauncher

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltavia.module.arlauncher.activity.OtaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class U3dServiceOtaTest {

    @Test
    fun otaUpgradeOpensTheOtaScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // OtaUpdateDialog calls it with the home screen as the context
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        U3dService().intentOtaUpgrade(home)

        val intent = shadowOf(home).nextStartedActivity
        // resolveActivity returns null when no manifest entry matches, so the !! ends the test
        // with a NullPointerException rather than an assertion message.
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(OtaActivity::class.java.name, resolved.name)
    }
}
