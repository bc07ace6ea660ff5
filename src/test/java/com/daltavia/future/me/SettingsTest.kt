package com.daltavia.future.me

import android.app.Activity
import android.view.View
import androidx.navigation.Navigation
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.activity.setting.FosSettingActivity
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.overseas.home.HomeActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class SettingsTest {

    @Test
    fun languagePayPasswordLogoutAndCancelAccount() {
        val (home, me) = MeTestEnv.openMeTab()
        me.requireView().findViewById<View>(R.id.iv_more).performClick()
        val forResult = shadowOf(home).nextStartedActivityForResult
        assertEquals(FosSettingActivity::class.java.name, forResult.intent.component?.className)
        val settings = Robolectric.buildActivity(FosSettingActivity::class.java, forResult.intent).setup().get()
        MeTestEnv.idle()
        val nav = Navigation.findNavController(settings, R.id.nav_home_fragment)

        // Language opens inside the settings screen.
        settings.findViewById<View>(R.id.space_click_language).performClick()
        MeTestEnv.idle()
        assertEquals(R.id.languageFragment, nav.currentDestination?.id)
        nav.popBackStack()
        MeTestEnv.idle()

        // No pay password known here: the mall's pay-password screen opens and sets one.
        settings.findViewById<View>(R.id.space_click_pwd).performClick()
        MeTestEnv.idle()
        val pws = MeTestEnv.next(settings, com.daltavia.future.mall.activity.paypws.PayPwsActivity::class.java)
        pws.findViewById<android.widget.EditText>(com.daltavia.future.mall.R.id.et_pwd).setText("654321")
        pws.findViewById<android.widget.EditText>(com.daltavia.future.mall.R.id.et_pwd_reset).setText("654321")
        pws.findViewById<View>(com.daltavia.future.mall.R.id.tv_sure).performClick()
        MeTestEnv.idleUntil { pws.isFinishing }

        // Logout: the settings screen answers OK and the home shell goes back to its first tab.
        val user = KoinJavaComponent.get<FosUserRepository>(FosUserRepository::class.java)
        settings.findViewById<View>(R.id.tv_out).performClick()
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
        again.findViewById<View>(R.id.space_click_account_cancel).performClick()
        MeTestEnv.idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_save).performClick()
        MeTestEnv.idleUntil { again.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertFalse(user.isLogin)
    }
}
