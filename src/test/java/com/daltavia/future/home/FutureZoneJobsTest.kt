package com.daltavia.future.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.home.VideoJobsEnv.api
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.idle
import com.daltavia.future.home.VideoJobsEnv.idleUntil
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home tab (Future zone) as HomeActivity opens it, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class FutureZoneJobsTest {

    private fun openHome(): HomeActivity {
        VideoJobsEnv.login()
        VideoJobsEnv.pauseFrames()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Test
    fun recommendTabListsTheStandInsVideosAndTheFeedTabOpensThem() {
        val activity = openHome()
        val zone = activity.find<FutureZoneFragment>()!!
        zone.requireView().findViewById<TabLayout>(R.id.tablayout).getTabAt(0)!!.select()
        idleUntil("recommend tab") { activity.find<RecommendVideoFragment>() != null }
        val rv = activity.find<RecommendVideoFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as RecommendVideoAdapter
        idleUntil("recommended videos") { adapter.list.filterIsInstance<FutureVideoData>().size == 3 }
        assertEquals(listOf("Harbour at dusk", "Mountain trail in 3D", "City lights"),
            adapter.list.filterIsInstance<FutureVideoData>().map { it.title })

        // The featured tab is the short-video feed: 2D videos of type 1.
        zone.requireView().findViewById<TabLayout>(R.id.tablayout).getTabAt(1)!!.select()
        idleUntil("feed") { activity.find<MediaPageFragment>()!!.getDelegatePage().list.isNotEmpty() }
        assertEquals(listOf("Harbour at dusk", "City lights"),
            activity.find<MediaPageFragment>()!!.getDelegatePage().list.map { it.title })
    }

    @Test
    fun feedPlaysTheVideosUrlAndLikesAndCollectsIt() {
        val activity = openHome()
        idleUntil("first page") { activity.find<VideoPageFragment>() != null }
        val page = activity.find<VideoPageFragment>()!!
        assertEquals("v2001", page.data.id)
        val uri = page.delegateGetPlayer()!!.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertTrue(uri, uri.endsWith("/files/videos/harbour.mp4"))

        page.requireView().findViewById<View>(R.id.iv_love).performClick()
        idleUntil("like stored") { api("GetVideoInfoById", "id" to "v2001").asJsonObject["is_like"].asBoolean }
        page.requireView().findViewById<View>(R.id.iv_collection).performClick()
        idleUntil("collect stored") { api("GetVideoInfoById", "id" to "v2001").asJsonObject["is_collect"].asBoolean }
    }

    private fun firstPage(activity: HomeActivity): VideoPageFragment {
        idleUntil("first page") { activity.find<VideoPageFragment>() != null }
        return activity.find<VideoPageFragment>()!!
    }

    private fun latestPop(): View = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView

    @Test
    fun commentOnTheVideoAndReplyToTheComment() {
        val activity = openHome()
        firstPage(activity).requireView().findViewById<View>(R.id.iv_message).performClick()
        idle()
        val sheet = activity.getCommentSheet() as CommentSheet
        sheet.findViewById<View>(R.id.v_input).performClick()
        idle()
        latestPop().findViewById<EditText>(R.id.et_input).setText("Lovely lights")
        latestPop().findViewById<View>(R.id.tv_send).performClick()
        idleUntil("comment stored") { api("GetVideoCommentList/v2001").asJsonArray.size() == 1 }
        val comment = api("GetVideoCommentList/v2001").asJsonArray[0].asJsonObject
        assertEquals("Lovely lights", comment["Content"].asString)

        val rv = sheet.findViewById<RecyclerView>(R.id.rv)
        idleUntil("comment listed") { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_repy).performClick()
        idle()
        latestPop().findViewById<EditText>(R.id.et_input).setText("Thanks!")
        latestPop().findViewById<View>(R.id.tv_send).performClick()
        val id = comment["Id"].asString
        idleUntil("reply stored") { api("GetCommentList/$id").asJsonArray.size() == 1 }
        assertEquals("Thanks!", api("GetCommentList/$id").asJsonArray[0].asJsonObject["Content"].asString)
    }

    @Test
    fun searchFindsVideosAndKeepsTheHistory() {
        val activity = openHome()
        val zone = activity.find<FutureZoneFragment>()!!
        zone.requireView().findViewById<TabLayout>(R.id.tablayout).getTabAt(0)!!.select()
        idleUntil("recommend tab") { activity.find<RecommendVideoFragment>() != null }
        activity.find<RecommendVideoFragment>()!!.requireView().findViewById<View>(R.id.cons_search).performClick()
        idleUntil("search screen") { activity.find<SearchVideoFragment>() != null }
        var search = activity.find<SearchVideoFragment>()!!.requireView()
        search.findViewById<EditText>(R.id.et_search).setText("harbour")
        search.findViewById<View>(R.id.tv_search).performClick()
        val results = search.findViewById<RecyclerView>(R.id.rv_search_all)
        idleUntil("results") { (results.adapter as FosAdapter).list.isNotEmpty() }
        assertEquals(listOf("Harbour at dusk"), (results.adapter as FosAdapter).list.map { (it as FutureVideoData).title })

        // Back to home and into search again: the earlier key is still listed.
        search.findViewById<View>(R.id.iv_back).performClick()
        idleUntil("home again") { activity.find<SearchVideoFragment>() == null }
        activity.find<RecommendVideoFragment>()!!.requireView().findViewById<View>(R.id.cons_search).performClick()
        idleUntil("search screen again") { activity.find<SearchVideoFragment>() != null }
        search = activity.find<SearchVideoFragment>()!!.requireView()
        val history = search.findViewById<RecyclerView>(R.id.rv_history_record).adapter as FosAdapter
        idleUntil("history") { history.list.isNotEmpty() }
        assertEquals(listOf("harbour"), history.list.map { (it as SearchRecordSchema).searchMsg })
    }

    @Test
    fun shareTheVideoToAFriend() {
        // Ben follows Ava back, so they are friends.
        VideoJobsEnv.login("13800000002", "seed-pass-2")
        api("AddUserFollow", "targetUsers" to "u1001")
        val activity = openHome()
        firstPage(activity).requireView().findViewById<View>(R.id.iv_share).performClick()
        idle()
        latestPop().findViewById<View>(R.id.iv_share).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, intent.component!!.className)

        val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        idleUntil("share screen") { share.find<FutureShareFragment>() != null }
        val rv = share.find<FutureShareFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        idleUntil("friends") { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("share stored") { api("GetVideoInfoById", "id" to "v2001").asJsonObject["share_count"].asInt == 1 }
    }

    @Test
    fun reportTheVideoWithAReason() {
        val activity = openHome()
        firstPage(activity).requireView().findViewById<View>(R.id.iv_share).performClick()
        idle()
        latestPop().findViewById<View>(R.id.iv_report).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, intent.component!!.className)

        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        idleUntil("report screen") { report.find<FutureReportFragment>() != null }
        val view = report.find<FutureReportFragment>()!!.requireView()
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        idleUntil("reasons") { rv.findViewHolderForAdapterPosition(1) != null }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.con_select).performClick()
        idle()
        view.findViewById<View>(R.id.tv_finish).performClick()
        idleUntil("report stored") { api("GetVideoInfoById", "id" to "v2001").asJsonObject["is_report"].asInt == 1 }
        idleUntil("report screen closed") { report.isFinishing }
    }
}
