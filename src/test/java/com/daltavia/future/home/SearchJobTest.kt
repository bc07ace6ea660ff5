/*
 * Runs the search screen from the recommend tab. It types a key, checks the results, opens the
 * first result in VideoPlayActivity and likes it there. Then it leaves search, re-enters it and
 * confirms the key is kept in the history, which it clears through the confirm dialog. The home
 * activity is paused while the player runs and resumed before returning to search. The stored
 * history is checked both in the adapter and in the database.
 */
package com.daltavia.future.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.home.VideoJobsEnv.api
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.findShown
import com.daltavia.future.home.VideoJobsEnv.idle
import com.daltavia.future.home.VideoJobsEnv.tap
import com.daltavia.future.home.VideoJobsEnv.idleUntil
import com.daltavia.component.dialog.FosDialog
import com.daltavia.database.FosDatabaseService
import com.daltavia.component.R as CR
import com.daltavia.future.home.VideoJobsEnv.zonePage
import com.daltavia.future.home.activity.VideoPlayActivity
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

/** Search from the Recommend tab; the search history is kept, and cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class, qualifiers = "w360dp-h780dp-xhdpi")
class SearchJobTest {

    @Test
    fun searchFindsVideosAndKeepsTheHistory() {
        val activity = VideoJobsEnv.openHome()
        activity.zonePage(0)
        idleUntil("recommend tab") { activity.findShown<RecommendVideoFragment>() != null }
        // cons_search on the recommend page opens SearchVideoFragment inside the same activity.
        tap(activity.findShown<RecommendVideoFragment>()!!.requireView().findViewById(R.id.cons_search))
        idleUntil("search screen") { activity.find<SearchVideoFragment>() != null }
        var search = activity.find<SearchVideoFragment>()!!.requireView()
        // The search button must have a width before it is tapped.
        idleUntil("search laid out") { search.findViewById<View>(R.id.tv_search).width > 0 }
        search.findViewById<EditText>(R.id.et_search).setText("harbour")
        tap(search.findViewById(R.id.tv_search))
        val results = search.findViewById<RecyclerView>(R.id.rv_search_all)
        // Results load asynchronously; the wait ends at the first non-empty list.
        idleUntil("results") { (results.adapter as FosAdapter).list.isNotEmpty() }
        // Searching "harbour" must find only "Harbour at dusk".
        assertEquals(listOf("Harbour at dusk"), (results.adapter as FosAdapter).list.map { (it as FutureVideoData).title })

        // The result tapped opens the video page, which plays it.
        idleUntil("result row") { results.childCount > 0 }
        VideoJobsEnv.tapOnScreen(results.getChildAt(0))
        // Robolectric only records the started intent; the player is built from it below.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, started.component?.className)
        VideoJobsEnv.home.pause() // covered by the video page
        val play = Robolectric.buildActivity(VideoPlayActivity::class.java, started).setup()
        // Waits until the page's player holds a media item, since the page and player come up
        // after setup.
        idleUntil("video page") { play.get().find<VideoPageFragment>()?.delegateGetPlayer()?.getPlayer()?.currentMediaItem != null }
        val uri = play.get().find<VideoPageFragment>()!!.delegateGetPlayer()!!.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertTrue(uri, uri.endsWith("/files/videos/harbour.mp4"))
        // The page fills the screen: its side buttons and the back arrow lie on it, and a like there is stored.
        idle()
        val page = play.get().find<VideoPageFragment>()!!.requireView()
        // The message and share buttons must lie on the screen, and so must the activity's back
        // arrow.
        for (id in listOf(R.id.iv_message, R.id.iv_share)) assertTrue(VideoJobsEnv.onScreen(page.findViewById(id)))
        assertTrue(VideoJobsEnv.onScreen(play.get().findViewById(R.id.iv_back)))
        VideoJobsEnv.tapOnScreen(page.findViewById(R.id.iv_love))
        // The like from this page is confirmed through is_like in the video's info.
        idleUntil("like stored") { api("GetVideoInfoById", "id" to "v2001").asJsonObject["is_like"].asBoolean }
        // The player is torn down and home resumed before the test goes back, leaving home as the
        // only live activity.
        play.pause().stop().destroy()
        VideoJobsEnv.home.resume()

        // Back to home and into search again: the earlier key is still listed.
        tap(search.findViewById(R.id.iv_back))
        // Home counts as reached once SearchVideoFragment is gone.
        idleUntil("home again") { activity.find<SearchVideoFragment>() == null }
        activity.findShown<RecommendVideoFragment>()!!.requireView().findViewById<View>(R.id.cons_search).performClick()
        idleUntil("search screen again") { activity.find<SearchVideoFragment>() != null }
        // The search view is looked up again, because reopening created a new fragment.
        search = activity.find<SearchVideoFragment>()!!.requireView()
        val history = search.findViewById<RecyclerView>(R.id.rv_history_record).adapter as FosAdapter
        idleUntil("history") { history.list.isNotEmpty() }
        // The key is kept in history exactly as typed, in lower case.
        assertEquals(listOf("harbour"), history.list.map { (it as SearchRecordSchema).searchMsg })

        // Clearing it: the dialog shows its question, Cancel and OK on the screen; OK empties the history.
        tap(search.findViewById(R.id.iv_record_delete))
        // Waits for the dialog window to be laid out, so its buttons have positions to check.
        idleUntil("clear dialog") { activity.find<FosDialog>()?.dialog?.window?.decorView?.isLaidOut == true }
        val dialog = activity.find<FosDialog>()!!.requireDialog().window!!.decorView
        listOf(CR.id.tv_dialog_message, CR.id.tv_dialog_cancel, CR.id.tv_dialog_submit).forEach { VideoJobsEnv.assertOnScreen(dialog.findViewById(it)) }
        tap(dialog.findViewById(CR.id.tv_dialog_submit))
        // The adapter must empty first, then the database must hold no records either.
        idleUntil("history cleared") { history.list.isEmpty() }
        assertTrue(FosDatabaseService.instance.getVideoV3().searchRecordDao.getAllRecordSchema().isEmpty())
    }
}
