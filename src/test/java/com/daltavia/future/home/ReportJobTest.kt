/*
 * Checks the report path from the feed: the share button opens a pop, whose report button starts
 * ReportActivity. The test builds that activity from the started intent, picks the second of four
 * reasons and finishes. It then waits for the video's is_report field to become 1 and for the
 * report screen to finish.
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Report a feed video with a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class ReportJobTest {

    @Test
    fun reportTheVideoWithAReason() {
        val activity = VideoJobsEnv.openHome()
        // The share button opens the pop that holds the report entry.
        tap(VideoJobsEnv.firstPage(activity).requireView().findViewById(R.id.iv_share))
        idle()
        tap(VideoJobsEnv.latestPop().findViewById(R.id.iv_report))
        // Robolectric only records the started intent; the report screen is built from it next.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, intent.component!!.className)

        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        idleUntil("report screen") { report.find<FutureReportFragment>() != null }
        val view = report.find<FutureReportFragment>()!!.requireView()
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        // Waits for all four reasons to load before one is picked.
        idleUntil("reasons") { rv.adapter!!.itemCount == 4 }
        // The reasons show; the "nothing here" view stays hidden under them (the screen never shows it).
        VideoJobsEnv.assertOnScreen(rv)
        // isShown is false whenever this view or a parent is not visible.
        assertFalse(view.findViewById<View>(R.id.empty_view).isShown)
        // The list is laid out so findViewHolderForAdapterPosition can return the row's holder.
        VideoJobsEnv.layOut(rv)
        // Picks the second reason, at adapter position 1.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.con_select).performClick()
        idle()
        tap(view.findViewById(R.id.tv_finish))
        // The stored report shows as is_report 1 in the video's info.
        idleUntil("report stored") { api("GetVideoInfoById", "id" to "v2001").asJsonObject["is_report"].asInt == 1 }
        // Finishing the report must also close the screen.
        idleUntil("report screen closed") { report.isFinishing }
    }
}
