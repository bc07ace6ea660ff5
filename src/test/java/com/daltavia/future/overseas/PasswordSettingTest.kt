package com.daltavia.future.overseas

import android.widget.TextView
import com.daltavia.future.overseas.LoginFlow.PASSWORD
import com.daltavia.future.overseas.LoginFlow.PHONE
import com.daltavia.future.overseas.LoginFlow.click
import com.daltavia.future.overseas.LoginFlow.idle
import com.daltavia.future.overseas.LoginFlow.isLoggedIn
import com.daltavia.future.overseas.LoginFlow.type
import com.daltavia.future.overseas.LoginFlow.waitUntil
import com.daltavia.future.overseas.login.R
import com.daltavia.future.overseas.login.activity.LoginPwdSettingActivity
import com.daltavia.metaverse.overseas.FosTestApplication
import android.view.View
import com.daltavia.future.me.activity.setting.FosSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Set the login password from the settings screen's row (me tab, settings icon), then log in with it. Behind the check, against the API stand-in. Own class: the app's singletons live per JVM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class PasswordSettingTest {

    private val server get() = FosTestApplication.server

    @Test
    fun loginPasswordIsSetOnThePasswordSettingScreen() {
        val home = LoginFlow.openHome()
        val (asked, login) = LoginFlow.openLogin(home)
        LoginFlow.loginByPassword(login, PHONE, PASSWORD)
        waitUntil("login") { login.isFinishing }

        // The me tab opens; its settings icon, then the settings screen's login-password row.
        LoginFlow.deliver(home, asked, login)
        waitUntil("the me tab") { home.findViewById<View>(com.daltavia.future.me.R.id.iv_more)?.isShown == true }
        LoginFlow.tap(home.findViewById(com.daltavia.future.me.R.id.iv_more))
        val settings = Robolectric.buildActivity(FosSettingActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        idle()
        LoginFlow.tap(settings.findViewById(com.daltavia.future.me.R.id.space_click_login_pwd))
        val setting = Robolectric.buildActivity(LoginPwdSettingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle()
        assertEquals(PHONE, LoginFlow.find<TextView>(setting, R.id.et_login_phone).text.toString())
        click(setting, R.id.btn_login_send_sms)
        waitUntil("the SMS") { server.lastSmsCode(PHONE) != null }
        type(setting, R.id.et_login_sms_code, server.lastSmsCode(PHONE))
        type(setting, R.id.et_password, "set-pass-88")
        click(setting, R.id.btn_next)
        waitUntil("the reset") { setting.isFinishing }
        assertFalse(isLoggedIn())

        // Logged out and sent on to login, where the new password works.
        val (_, again) = LoginFlow.openLogin(home)
        LoginFlow.loginByPassword(again, PHONE, "set-pass-88")
        waitUntil("login") { again.isFinishing }
        assertTrue(isLoggedIn())
    }
}
