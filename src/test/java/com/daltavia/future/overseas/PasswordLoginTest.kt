package com.daltavia.future.overseas

import android.app.Activity
import androidx.navigation.Navigation
import com.daltavia.future.overseas.LoginFlow.PASSWORD
import com.daltavia.future.overseas.LoginFlow.PHONE
import com.daltavia.future.overseas.LoginFlow.click
import com.daltavia.future.overseas.LoginFlow.isLoggedIn
import com.daltavia.future.overseas.LoginFlow.waitUntil
import com.daltavia.future.overseas.login.R
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.component.dialog.FosDialog
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.metaverse.overseas.home.HomeActivity
import org.robolectric.Robolectric
import com.daltavia.future.home.R as HR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Log in by password from the me tab; the me tab then opens. A lapsed token's signed-out dialog, and signing in again from it. Behind the check, against the API stand-in. Own class: the app's singletons live per JVM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class PasswordLoginTest {

    @Test
    fun passwordLoginOpensTheMeTab() {
        val home = LoginFlow.openHome()
        val (asked, login) = LoginFlow.openLogin(home)
        LoginFlow.loginByPassword(login, PHONE, PASSWORD)
        waitUntil("login") { login.isFinishing }
        assertTrue(isLoggedIn())
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        // The login result replays the me tab's click, which now opens the me tab.
        LoginFlow.deliver(home, asked, login)
        val homeNav = Navigation.findNavController(home, com.daltavia.metaverse.overseas.R.id.fos_metaverse_nav_home_fragment)
        assertEquals(com.daltavia.future.me.R.id.nav_me, homeNav.currentDestination?.parent?.id)
    }

    @Test
    fun aLapsedTokenAsksToSignInAgainAndTheUserDoes() {
        // The stand-in's tokens lapse at once from here on: the app meets a lapsed one on its first call as the user.
        FosTestApplication.server.setTokenLifetimeMillis(1)
        val homeScreen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeScreen.get().also { LoginFlow.idle() }
        val (asked, login) = LoginFlow.openLogin(home)
        homeScreen.pause()
        LoginFlow.loginByPassword(login, PHONE, PASSWORD)
        waitUntil("login") { login.isFinishing }
        LoginFlow.deliver(home, asked, login)
        homeScreen.resume()

        // The me tab's calls answer that the token lapsed: the signed-out dialog shows its words and buttons.
        fun dialog() = home.supportFragmentManager.fragments.filterIsInstance<FosDialog>().firstOrNull()?.dialog?.window?.decorView
        waitUntil("signed-out dialog") { dialog()?.isLaidOut == true }
        val pop = dialog()!!
        listOf(HR.id.iv_close, HR.id.iv_zan, HR.id.tv_text, HR.id.tv_save).forEach { VideoJobsEnv.assertOnScreen(pop.findViewById(it)) }

        // "Sign in again" opens the login screen; the home screen closes (Android destroys it, and the dialog with it).
        val lapsed = VideoJobsEnv.users.getToken()
        FosTestApplication.server.setTokenLifetimeMillis(7L * 24 * 3600 * 1000)
        LoginFlow.tap(pop.findViewById(HR.id.tv_save))
        val again = shadowOf(home).nextStartedActivity
        homeScreen.pause().stop().destroy()
        val login2 = Robolectric.buildActivity(LoginFlow.resolve(home, again), again).setup().get()
        LoginFlow.loginByPassword(login2, PHONE, PASSWORD)
        waitUntil("signed in again") { login2.isFinishing && VideoJobsEnv.users.getToken() != lapsed }
        assertTrue(isLoggedIn())
        // Every screen had closed: signing in again opens the home screen, the user's me tab on it.
        val next = shadowOf(login2).nextStartedActivity
        assertEquals(HomeActivity::class.java, LoginFlow.resolve(login2, next))
        val home2 = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get().also { LoginFlow.idle() }
        VideoJobsEnv.assertOnScreen(home2.findViewById(com.daltavia.metaverse.overseas.R.id.fos_user))
    }
}
