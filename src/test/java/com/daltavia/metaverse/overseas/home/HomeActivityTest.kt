package com.daltavia.metaverse.overseas.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.overseas.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.Config

/** The home shell, opened as the launcher behind the check, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class HomeActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @Test
    fun tabsSwitchAndTheLoginGatedTabsAskForLogin() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val nav = Navigation.findNavController(activity, R.id.fos_metaverse_nav_home_fragment)
        assertEquals(com.daltavia.future.home.R.id.futureZoneFragment, nav.currentDestination?.id)

        activity.findViewById<View>(R.id.fos_local).performClick()
        idle()
        assertEquals(R.id.futureLocalVideo, nav.currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.fos_local).isSelected)

        activity.findViewById<View>(R.id.fos_message).performClick()
        idle()
        // Nobody is logged in: the message tab stays closed and the login screen is asked for.
        assertEquals(R.id.futureLocalVideo, nav.currentDestination?.id)
        assertEquals("${activity.packageName}.ACTION_LOGIN", shadowOf(activity).nextStartedActivity.action)

        activity.findViewById<View>(R.id.fos_user).performClick()
        idle()
        assertEquals("${activity.packageName}.ACTION_LOGIN", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun tokenFailBroadcastShowsTheLogoutDialog() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()

        activity.sendBroadcast(Intent("com.daltavia.token.fail"))
        var dialog: DialogFragment? = null
        repeat(40) {
            idle()
            dialog = dialog ?: activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
        }
        assertNotNull("logout dialog", dialog)
        assertNotNull(dialog!!.requireDialog().findViewById<View>(com.daltavia.future.home.R.id.tv_save))
    }
}
