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
    fun languageCoinsLogoutAndCancelAccount() {
        val (home, me) = MeTestEnv.openMeTab()
        MeTestEnv.tap(me.requireView().findViewById(R.id.iv_more))
        val forResult = shadowOf(home).nextStartedActivityForResult
        assertEquals(FosSettingActivity::class.java.name, forResult.intent.component?.className)
        val settings = Robolectric.buildActivity(FosSettingActivity::class.java, forResult.intent).setup().get()
        MeTestEnv.idle()
        val nav = Navigation.findNavController(settings, R.id.nav_home_fragment)

        // Language opens inside the settings screen.
        MeTestEnv.tap(settings.findViewById(R.id.space_click_language))
        MeTestEnv.idle()
        assertEquals(R.id.languageFragment, nav.currentDestination?.id)
        nav.popBackStack()
        MeTestEnv.idle()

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
}
