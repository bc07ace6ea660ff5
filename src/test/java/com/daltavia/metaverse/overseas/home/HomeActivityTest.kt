package com.daltavia.metaverse.overseas.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.metaverse.video.PublishJobsEnv
import com.daltavia.module.api.body.glass.GetOTAVersionBody
import com.daltavia.module.arlauncher.dialog.OtaUpdateDialog
import com.daltavia.module.arlauncher.R as AR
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
import org.robolectric.annotation.Config
import java.time.Duration

/** The home shell, opened as the launcher behind the check, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class HomeActivityTest {

    // The feed's loading line animates without end: frames come only as the clock is stepped.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** A bottom tab's icon is all a user sees of it (titles are hidden). */
    private fun assertIconShows(tab: View) {
        val icon = tab.findViewById<View>(com.daltavia.component.R.id.iv_menu_icon)
        assertTrue("tab icon laid out", icon.isShown && icon.width > 0 && icon.height > 0)
    }

    private fun tapTab(tab: View) {
        assertIconShows(tab)
        tab.performClick()
    }

    @Test
    fun tabsSwitchAndTheLoginGatedTabsAskForLogin() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        assertIconShows(activity.findViewById(R.id.fos_future_zone))
        val nav = Navigation.findNavController(activity, R.id.fos_metaverse_nav_home_fragment)
        assertEquals(com.daltavia.future.home.R.id.futureZoneFragment, nav.currentDestination?.id)

        tapTab(activity.findViewById(R.id.fos_local))
        idle()
        assertEquals(R.id.futureLocalVideo, nav.currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.fos_local).isSelected)

        tapTab(activity.findViewById(R.id.fos_message))
        idle()
        // Nobody is logged in: the message tab stays closed and the login screen is asked for.
        assertEquals(R.id.futureLocalVideo, nav.currentDestination?.id)
        assertEquals("${activity.packageName}.ACTION_LOGIN", shadowOf(activity).nextStartedActivity.action)

        tapTab(activity.findViewById(R.id.fos_user))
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

    @Test
    fun aNewerGlassesVersionShowsTheUpdateCardOverHome() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Home's glasses check (XR-ONE at 1.2.0) finds 1.3.1 on the server: the update card shows over home.
        activity.vm.getGlassOTA(GetOTAVersionBody("XR-ONE", "", "1.2.0"))
        fun card() = activity.supportFragmentManager.fragments.filterIsInstance<OtaUpdateDialog>().firstOrNull()?.dialog?.window?.decorView
        VideoJobsEnv.idleUntil("update card") { card()?.isLaidOut == true }
        val views = listOf(AR.id.iv_ota_update, AR.id.tv_ota_update_title, AR.id.tv_ota_update_cancel, AR.id.tv_ota_update_submit).map { card()!!.findViewById<View>(it) }
        views.forEach { VideoJobsEnv.assertOnScreen(it) }
        PublishJobsEnv.assertLaidOut(*views.toTypedArray())
        // A card of its own (the window is see-through), with Cancel and Update side by side at button size.
        assertNotNull((views[0].parent as View).background)
        val (cancel, update) = views.drop(2)
        assertTrue(cancel.top == update.top && cancel.height == update.height && cancel.height >= 40 * cancel.resources.displayMetrics.density)
    }
}
