/*
 * Follows one share from the home feed to the server. The test signs in as the second seed account
 * and follows u1001 through the API, then opens the home feed and taps share on the first video
 * page and again in the pop-up. The ShareActivity this starts is built from the recorded intent,
 * its friend list is waited for and checked, and the first friend's row is tapped. The test ends
 * once the server counts one share for v2001.
 */
package com.daltavia.future.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.home.VideoJobsEnv.api
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.idle
import com.daltavia.future.home.VideoJobsEnv.tap
import com.daltavia.future.home.VideoJobsEnv.idleUntil
import com.daltavia.future.home.VideoJobsEnv.zonePage
import com.daltavia.future.home.fragment.futurezone.FutureZoneFragment
import com.daltavia.future.home.fragment.media_page.MediaPageFragment
import com.daltavia.future.home.fragment.media_page.page.VideoPageFragment
import com.daltavia.future.home.fragment.recommend.RecommendVideoAdapter
import com.daltavia.future.home.fragment.recommend.RecommendVideoFragment
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.overseas.home.HomeActivity
import com.daltavia.metaverse.video.PublishJobsEnv
import com.daltavia.module.api.data.video.FutureVideoData
import com.google.android.material.tabs.TabLayout
import android.widget.EditText
import com.daltavia.database.video.schema.SearchRecordSchema
import com.daltavia.future.home.fragment.report.FutureReportFragment
import com.daltavia.future.home.fragment.report.ReportActivity
import com.daltavia.future.home.fragment.search.SearchVideoFragment
import com.daltavia.future.home.fragment.share.FutureShareFragment
import com.daltavia.future.home.fragment.share.ShareActivity
import com.daltavia.future.home.view.CommentSheet
import com.daltavia.kit.component.recycler_view.FosAdapter
import org.robolectric.Shadows.shadowOf
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Share a feed video to a friend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class ShareJobTest {

    @Test
    fun shareTheVideoToAFriend() {
        // Ben follows Ava back, so they are friends.
        VideoJobsEnv.login("13800000002", "seed-pass-2")
        // api sends the repository's current token, so it acts as the account login just signed
        // in.
        api("AddUserFollow", "targetUsers" to "u1001")
        // openHome signs in again with its own default account, pauses frames so the feed's
        // endless animation cannot keep the looper busy, and builds HomeActivity through setup.
        val activity = VideoJobsEnv.openHome()
        tap(VideoJobsEnv.firstPage(activity).requireView().findViewById(R.id.iv_share))
        idle()
        // latestPop is the content view of the most recent PopupWindow, so this taps the share
        // control inside the pop-up.
        tap(VideoJobsEnv.latestPop().findViewById(R.id.iv_share))
        // Robolectric records a started activity rather than showing it, so the intent is taken
        // from the shadow here.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, intent.component!!.className)

        // Building from the recorded intent hands its extras to the share screen, and setup runs
        // it up to resumed.
        val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        // find matches only a resumed fragment, so this waits until the share fragment has
        // resumed.
        idleUntil("share screen") { share.find<FutureShareFragment>() != null }
        val screen = share.find<FutureShareFragment>()!!.requireView()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        // A holder at position 0 exists only once the friend list has loaded and been laid out.
        idleUntil("friends") { rv.findViewHolderForAdapterPosition(0) != null }
        // The back arrow and the search field (with its hint) show; a friend's row holds avatar, name and Send apart.
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(screen.findViewById<EditText>(R.id.et_search).hint?.isNotEmpty() == true)
        PublishJobsEnv.assertLaidOut(screen.findViewById(R.id.iv_back), screen.findViewById(R.id.et_search),
            row.findViewById(R.id.iv), row.findViewById(R.id.tv_name), row.findViewById(R.id.tv_send))
        // The row itself takes the click, so a tap anywhere on it sends the share.
        row.performClick()
        // The lambda's exceptions count as not done, so a failed or early reply just polls again
        // until the 10 s limit.
        idleUntil("share stored") { api("GetVideoInfoById", "id" to "v2001").asJsonObject["share_count"].asInt == 1 }
    }
}
