package com.daltavia.future.overseas

import com.daltavia.future.overseas.LoginFlow.click
import com.daltavia.future.overseas.LoginFlow.isLoggedIn
import com.daltavia.future.overseas.LoginFlow.waitUntil
import com.daltavia.future.overseas.login.R
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Facebook sign-in is an outside service: without Google services the code's own fallback answers
 * and nobody is logged in. Behind the check, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class ThirdPartyLoginTest {

    @Test
    fun facebookSignInFallsBackToTheServiceMessage() {
        val (_, login) = LoginFlow.openLogin(LoginFlow.openHome())
        click(login, R.id.iv_facebook)
        waitUntil("the message") { ShadowToast.getLatestToast() != null }
        assertEquals("Google service not found.", ShadowToast.getTextOfLatestToast())
        assertFalse(isLoggedIn())
        assertFalse(login.isFinishing)
    }
}
