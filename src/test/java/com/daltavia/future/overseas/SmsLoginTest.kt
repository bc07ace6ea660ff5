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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import android.os.Looper

/** Log in by SMS code (read from the API stand-in); a wrong code is refused. Behind the check, against the API stand-in. Own class: the app's singletons live per JVM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class SmsLoginTest {

    private val server get() = FosTestApplication.server

    @Test
    fun smsLoginRefusesAWrongCodeAndTakesTheSentOne() {
        val (_, login) = LoginFlow.openLogin(LoginFlow.openHome())
        type(login, R.id.et_login_phone, PHONE)
        LoginFlow.agree(login)
        click(login, R.id.btn_login_submit)
        assertEquals(R.id.futureLoginInputSmsFragment, nav(login).currentDestination?.id)
        waitUntil("the SMS") { server.lastSmsCode(PHONE) != null }
        val code = server.lastSmsCode(PHONE)

        // The wrong code only has to differ from the sent one. If the server sent "000000" it
        // types "111111", otherwise "000000"; for example, a sent "482913" gets "000000".
        type(login, R.id.tv_pwd, if (code == "000000") "111111" else "000000")
        click(login, R.id.btn_login_submit)
        waitUntil("the refusal") { refused() }
        // The toast texts seen so far become the failure message, so a mismatch shows what was
        // actually displayed.
        assertTrue(toastTexts().toString(), refused())
        assertFalse(isLoggedIn())
        assertFalse(login.isFinishing)

        // Moves the main looper's clock three seconds ahead, so delayed main-thread work from the
        // refused attempt runs before the real code goes in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        type(login, R.id.tv_pwd, code)
        click(login, R.id.btn_login_submit)
        waitUntil("login") { login.isFinishing }
        assertTrue(isLoggedIn())
    }

    /**
     * True if either check finds the message: a shown toast's view holds it, or Robolectric
     * recorded it as a toast's plain text.
     */
    private fun refused() = toastTexts().contains("Wrong or expired code") || ShadowToast.showedToast("Wrong or expired code")

    /** The shown toasts' texts, whether set as text or shown in the app's own toast view. */
    private fun toastTexts(): List<String?> {
        // Walks the view depth-first and returns the first TextView's text found. A group with no
        // TextView anywhere inside yields null.
        fun text(v: android.view.View?): CharSequence? = when (v) {
            is android.widget.TextView -> v.text
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        // Gives one entry per shown toast, in the order shown; a toast with no view or no text
        // gives null.
        return shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { text(it.view)?.toString() }
    }
}
