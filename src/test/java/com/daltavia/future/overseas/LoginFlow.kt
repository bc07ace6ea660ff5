package com.daltavia.future.overseas

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowActivity.IntentForResult
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.overseas.login.R
import com.daltavia.metaverse.overseas.home.HomeActivity
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helper: reaches the login screen as the app does, from HomeActivity's login-gated me tab. */
object LoginFlow {
    const val PHONE = "13800000001"
    const val PASSWORD = "seed-pass-1"

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Idles the main looper until [done] holds (network replies arrive on OkHttp threads). */
    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(200) { idle(); if (done()) return; Thread.sleep(50) }
        assertTrue("timed out waiting for $what", done())
    }

    fun isLoggedIn() = KoinJavaComponent.get<FosUserRepository>(FosUserRepository::class.java).isLogin()

    fun openHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /** Clicks the me tab while logged out and opens the login screen with the intent the app fired. */
    fun openLogin(home: HomeActivity): Pair<IntentForResult, Activity> {
        tap(home.findViewById(com.daltavia.metaverse.overseas.R.id.fos_user))
        val asked = shadowOf(home).nextStartedActivityForResult
        val login = Robolectric.buildActivity(resolve(home, asked.intent), asked.intent).setup().get()
        idle()
        return asked to login
    }

    /** Hands [to] the result of the activity it started for [asked], as Android does. */
    fun deliver(to: Activity, asked: IntentForResult, from: Activity) {
        (to as ComponentActivity).activityResultRegistry
            .dispatchResult(asked.requestCode, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle()
    }

    /** The view [id] of the screen shown: the current fragment of a login nav host, else the activity. */
    fun <T : View> find(a: Activity, id: Int): T {
        val host = (a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_login_fragment)
        val root = host?.childFragmentManager?.primaryNavigationFragment?.view ?: a.window.decorView
        return root.findViewById(id)
    }

    /** The activity Android would open for [intent] (by its manifest intent filter). */
    @Suppress("UNCHECKED_CAST")
    fun resolve(from: Activity, intent: Intent): Class<Activity> =
        Class.forName(checkNotNull(from.packageManager.resolveActivity(intent, 0)) { "no activity for $intent" }.activityInfo.name) as Class<Activity>

    fun nav(login: Activity): NavController = Navigation.findNavController(login, R.id.nav_login_fragment)

    fun type(a: Activity, id: Int, text: String) {
        find<TextView>(a, id).text = text
        idle()
    }

    /** Taps [id] as a user can: it must be shown and laid out on the screen. */
    fun click(a: Activity, id: Int) {
        tap(find(a, id))
    }

    fun tap(v: View) {
        repeat(40) { if (!(v.isShown && v.width > 0 && v.height > 0)) idle() } // the next frames lay it out
        assertTrue("${runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.toString())} is not shown: ${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0)
        v.performClick()
        idle()
    }

    fun agree(a: Activity) {
        find<CheckBox>(a, R.id.cb_login_agree).isChecked = true
    }

    /** From the SMS start screen: the password screen, phone and password typed, submitted. */
    fun loginByPassword(login: Activity, phone: String, password: String) {
        click(login, R.id.tv_change)
        type(login, R.id.et_login_phone, phone)
        type(login, R.id.et_login_sms_code, password)
        agree(login)
        click(login, R.id.btn_login_submit)
    }
}
