package com.daltavia.future.me

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.mall.ShopTestEnv
import com.daltavia.future.mall.activity.paypws.PayPwsActivity
import com.daltavia.future.me.activity.setting.FosSettingActivity
import com.daltavia.future.me.fragment.language.LanguageFragment
import com.daltavia.kit.component.module.language.FosLanguageModule
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.overseas.home.HomeActivity
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.FosAppType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Locale
import com.daltavia.component.R as CR
import com.daltavia.metaverse.overseas.R as MR

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class SettingsTest {

    @Test
    fun languageCoinsLogoutAndCancelAccount() {
        var (home, me) = MeTestEnv.openMeTab()
        MeTestEnv.tap(me.requireView().findViewById(R.id.iv_more))
        val forResult = shadowOf(home).nextStartedActivityForResult
        assertEquals(FosSettingActivity::class.java.name, forResult.intent.component?.className)
        val settingsController = Robolectric.buildActivity(FosSettingActivity::class.java, forResult.intent).setup()
        var settings = settingsController.get()
        MeTestEnv.idle()

        // Language opens inside the settings screen; a choice, once confirmed, recreates the open
        // screens in it: the settings texts and the home tab bar read in the chosen language.
        val tabs = listOf(MR.id.fos_future_zone, MR.id.fos_local, MR.id.fos_message, MR.id.fos_user)
        for ((locale, version, tabTitles) in listOf(
            Triple(Locale.SIMPLIFIED_CHINESE, "版本 ", listOf("未来", "本地", "消息", "我的")),
            Triple(Locale("es"), "Versión ", listOf("Futuro", "Local", "Mensajes", "Yo")),
            Triple(Locale.ENGLISH, "Version ", listOf("Future", "Local", "Messages", "Me")),
        )) {
            MeTestEnv.tap(settings.findViewById(R.id.space_click_language))
            MeTestEnv.idle()
            assertEquals(R.id.languageFragment, Navigation.findNavController(settings, R.id.nav_home_fragment).currentDestination?.id)
            val rv = MeTestEnv.find<LanguageFragment>(settings)!!.requireView().findViewById<RecyclerView>(R.id.rv)
            val row = FosLanguageModule.instance.supportLanguage.indexOfFirst { it.locale == locale }
            MeTestEnv.idleUntil { rv.childCount > row } // the next frames lay the list out
            MeTestEnv.tap(rv.getChildAt(row))
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // The choice recreates both open screens at once, the settings one while the home one waits
            // for its first frame: a clock steps meanwhile (1 ms a step, passing the frames' barriers)
            // until both stand drawn again.
            val (oldSettings, oldHome) = settings to home
            fun shown(a: Activity) = a.window.decorView.isAttachedToWindow
            val clock = Handler.createAsync(Looper.getMainLooper())
            clock.post(object : Runnable {
                var steps = 0
                override fun run() {
                    val newHome = stack().lastOrNull { it is HomeActivity }
                    if ((settingsController.get() !== oldSettings && shown(settingsController.get()) &&
                            newHome != null && newHome !== oldHome && shown(newHome)) || ++steps > 5000) return
                    SystemClock.sleep(1)
                    clock.post(this)
                }
            })
            MeTestEnv.idle()
            assertTrue(settingsController.get() !== oldSettings)
            settings = settingsController.get()
            MeTestEnv.tap(MeTestEnv.find<LanguageFragment>(settings)!!.requireView().findViewById(R.id.iv_back))
            MeTestEnv.idle()
            assertEquals(version, settings.findViewById<TextView>(R.id.tv_version).text.take(version.length))
            home = stack().filterIsInstance<HomeActivity>().single()
            assertEquals(tabTitles, tabs.map { home.findViewById<View>(it).findViewById<TextView>(CR.id.tv_menu_title).text.toString() })
        }
        val nav = Navigation.findNavController(settings, R.id.nav_home_fragment)

        // The overseas build hides the pay-password row and shows the coins row, which opens the coin history.
        assertFalse(settings.findViewById<View>(R.id.space_click_pwd).isShown)
        MeTestEnv.tap(settings.findViewById(R.id.space_click_coin))
        MeTestEnv.idleUntil { settings.findViewById<View>(R.id.iv_rule)?.isShown == true } // the coin history
        nav.popBackStack()
        MeTestEnv.idle()

        // Logout: the settings screen answers OK and the home shell goes back to its first tab.
        val user = KoinJavaComponent.get<FosUserRepository>(FosUserRepository::class.java)
        MeTestEnv.tap(settings.findViewById(R.id.tv_out))
        MeTestEnv.idleUntil { settings.isFinishing }
        assertFalse(user.isLogin)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        shadowOf(home).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        MeTestEnv.idle()
        val homeNav = Navigation.findNavController(home, com.daltavia.metaverse.overseas.R.id.fos_metaverse_nav_home_fragment)
        assertEquals(com.daltavia.future.home.R.id.futureZoneFragment, homeNav.currentDestination?.id)

        // Cancel account, signed in again: the account is gone and home opens.
        MeTestEnv.login()
        val again = Robolectric.buildActivity(FosSettingActivity::class.java, forResult.intent).setup().get()
        MeTestEnv.idle()
        MeTestEnv.tap(again.findViewById(R.id.space_click_account_cancel))
        MeTestEnv.idle()
        MeTestEnv.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_save))
        MeTestEnv.idleUntil { again.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertFalse(user.isLogin)
    }

    @Test
    fun payPasswordRowAsksForTheCodeOnceOneIsSet() {
        val (home, me) = MeTestEnv.openMeTab("13800000002", "seed-pass-2") // Ben has no pay password yet
        MeTestEnv.tap(me.requireView().findViewById(R.id.iv_more))
        FosServiceFactory.getInstance().store.appType = FosAppType.CHINA // the build that shows the pay-password row
        val controller = Robolectric.buildActivity(FosSettingActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup()
        val settings = controller.get()
        MeTestEnv.idle()
        MeTestEnv.tap(settings.findViewById(R.id.space_click_pwd))
        controller.pause()
        val pws = ShopTestEnv.next(settings, PayPwsActivity::class.java)
        ShopTestEnv.shown<EditText>(pws, com.daltavia.future.mall.R.id.et_pwd).setText("654321")
        ShopTestEnv.shown<EditText>(pws, com.daltavia.future.mall.R.id.et_pwd_reset).setText("654321")
        ShopTestEnv.tap(ShopTestEnv.shown(pws, com.daltavia.future.mall.R.id.tv_sure))
        MeTestEnv.idleUntil { pws.isFinishing }
        controller.resume()
        // Now set, the row asks for it in the code pop once the screen, back, has the server's answer;
        // the pop closes once six digits are typed.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        MeTestEnv.idleUntil { settings.findViewById<View>(R.id.space_click_pwd).performClick(); app.latestPopupWindow?.isShowing == true }
        val pop = app.latestPopupWindow
        pop.contentView.findViewById<EditText>(R.id.tv_pwd).setText("654321")
        MeTestEnv.idle()
        assertFalse(pop.isShowing)
    }

    private fun stack() = (RuntimeEnvironment.getApplication() as FosTestApplication).fosConfig.activityLifecycleCallbacks.getActivityStack()
}
