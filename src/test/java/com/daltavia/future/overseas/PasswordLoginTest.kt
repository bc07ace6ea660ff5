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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 1: log in by password from the me tab; the me tab then opens. Behind the check, against the API stand-in. Own class: the app's singletons live per JVM. */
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
}
