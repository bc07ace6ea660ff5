package com.daltavia.future.me

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.me.activity.arzone.ArZoneActivity
import com.daltavia.future.me.activity.other.OtherInfoActivity
import com.daltavia.future.me.activity.setting.FosSettingActivity
import com.daltavia.future.me.activity.vip.VipCenterActivity
import com.daltavia.future.me.activity.webview.WebActivity
import com.daltavia.future.me.fragment.me.follow.follow_list.MeFollowListFragment
import com.daltavia.future.me.fragment.me.video.OtherShieldVideoFragment
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MeScreensTest {

    private fun moreItem(me: androidx.fragment.app.Fragment, id: Int) {
        me.requireView().findViewById<View>(R.id.iv_vip).performClick()
        MeTestEnv.idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        MeTestEnv.idle()
    }

    @Test
    fun vipCentreArZoneAndWebPagesOpenFromTheMoreMenu() {
        val (home, me) = MeTestEnv.openMeTab()
        // Ava holds grade 1: the VIP centre starts on its not-super page.
        moreItem(me, R.id.cons_vip)
        val vip = MeTestEnv.next(home, VipCenterActivity::class.java)
        assertEquals(R.id.noSuperVipFragment, Navigation.findNavController(vip, R.id.nav_home_fragment).currentDestination?.id)

        moreItem(me, R.id.cons_glass)
        val ar = MeTestEnv.next(home, ArZoneActivity::class.java)
        assertTrue(!ar.isFinishing && ar.findViewById<View>(R.id.btn_ar_enter) != null)

        moreItem(me, R.id.cons_setting)
        val settings = MeTestEnv.next(home, FosSettingActivity::class.java)
        settings.findViewById<View>(R.id.space_click_about).performClick()
        MeTestEnv.idle()
        val web = MeTestEnv.next(settings, WebActivity::class.java)
        assertTrue(shadowOf(web.findViewById<android.webkit.WebView>(R.id.webveiw)).lastLoadedUrl.contains("?p="))
    }

    @Test
    fun anotherUsersPageFollowsAndBlocks() {
        val (home, me) = MeTestEnv.openMeTab()
        me.requireView().findViewById<View>(R.id.group_follow).performClick()
        var rv: RecyclerView? = null
        MeTestEnv.idleUntil { rv = MeTestEnv.find<MeFollowListFragment>(home)?.view?.findViewById(R.id.rv); (rv?.adapter?.itemCount ?: 0) > 0 }
        MeTestEnv.rows(rv!!, R.id.tv_name)
        rv!!.getChildAt(0).performClick() // the row opens the user's page
        val other = MeTestEnv.next(home, OtherInfoActivity::class.java)
        val follow = other.findViewById<TextView>(R.id.tv_follow_state)
        MeTestEnv.idleUntil { other.findViewById<TextView>(R.id.tv_name).text.toString() == "Ben" }
        assertTrue(follow.isSelected)

        follow.performClick()
        MeTestEnv.idleUntil { !follow.isSelected }
        follow.performClick()
        MeTestEnv.idleUntil { follow.isSelected }

        other.findViewById<View>(R.id.iv_shield).performClick()
        MeTestEnv.idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<android.widget.CompoundButton>(R.id.check_shield).isChecked = true
        MeTestEnv.idleUntil { MeTestEnv.find<OtherShieldVideoFragment>(other)?.view != null }
    }
}
