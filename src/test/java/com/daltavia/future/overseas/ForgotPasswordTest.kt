package com.daltavia.future.overseas

import com.daltavia.future.overseas.LoginFlow.PHONE
import com.daltavia.future.overseas.LoginFlow.click
import com.daltavia.future.overseas.LoginFlow.isLoggedIn
import com.daltavia.future.overseas.LoginFlow.nav
import com.daltavia.future.overseas.LoginFlow.type
import com.daltavia.future.overseas.LoginFlow.waitUntil
import com.daltavia.future.overseas.login.R
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Forgot password, reset it by SMS code, log in with the new one. Behind the check, against the API stand-in. Own class: the app's singletons live per JVM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class ForgotPasswordTest {

    private val server get() = FosTestApplication.server

    @Test
    fun forgottenPasswordIsResetAndTheNewOneLogsIn() {
        val (_, login) = LoginFlow.openLogin(LoginFlow.openHome())
        click(login, R.id.tv_change)
        type(login, R.id.et_login_phone, PHONE)
        click(login, R.id.btn_forget_password)
        assertEquals(R.id.futureForgetPasswordFragment, nav(login).currentDestination?.id)
        click(login, R.id.btn_login_send_sms)
        waitUntil("the SMS") { server.lastSmsCode(PHONE) != null }
        // The code is read again; the wait above proved it non-null.
        type(login, R.id.et_login_sms_code, server.lastSmsCode(PHONE))
        click(login, R.id.btn_next)
        assertEquals(R.id.futureResetPasswordFragment, nav(login).currentDestination?.id)
        type(login, R.id.et_password, "new-pass-77")
        click(login, R.id.btn_next)
        // The reset reply arrives from the server, so the return to futureLoginFragment is awaited
        // rather than asserted.
        waitUntil("the password screen") { nav(login).currentDestination?.id == R.id.futureLoginFragment }

        type(login, R.id.et_login_phone, PHONE)
        // After tv_change this field takes the password, as loginByPassword also types it here.
        type(login, R.id.et_login_sms_code, "new-pass-77")
        // The terms box is ticked before submitting, as loginByPassword does.
        LoginFlow.agree(login)
        click(login, R.id.btn_login_submit)
        waitUntil("login") { login.isFinishing }
        assertTrue(isLoggedIn())
    }
}
