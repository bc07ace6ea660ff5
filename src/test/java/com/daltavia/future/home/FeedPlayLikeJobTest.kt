/*
 * Checks the short-video feed's first page: its player holds the video file's url, and the like
 * and collect buttons are stored through api. A second test taps the page title, then the follow
 * state in the author pop, and waits for the fan list to empty. Each stored change is confirmed by
 * polling api with idleUntil rather than by reading the UI.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The feed plays the video's url and likes / collects it in the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class, qualifiers = "w360dp-h780dp-xhdpi")
class FeedPlayLikeJobTest {

    @Test
    fun feedPlaysTheVideosUrlAndLikesAndCollectsIt() {
        val activity = VideoJobsEnv.openHome()
        // The feed page is created after loading, so the test waits for it before reading its
        // data.
        idleUntil("first page") { activity.find<VideoPageFragment>() != null }
        val page = activity.find<VideoPageFragment>()!!
        assertEquals("v2001", page.data.id)
        // Each step through the player to the current media item is forced with !!, so a page
        // without a loaded item fails here with a NullPointerException.
        val uri = page.delegateGetPlayer()!!.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The uri is passed as the message, so a failure shows which url was loaded.
        assertTrue(uri, uri.endsWith("/files/videos/harbour.mp4"))

        tap(page.requireView().findViewById(R.id.iv_love))
        // Polls the video's info until is_like is true; a like that is never stored times the wait
        // out.
        idleUntil("like stored") { api("GetVideoInfoById", "id" to "v2001").asJsonObject["is_like"].asBoolean }
        tap(page.requireView().findViewById(R.id.iv_collection))
        // The collect button is checked in the same way, through is_collect.
        idleUntil("collect stored") { api("GetVideoInfoById", "id" to "v2001").asJsonObject["is_collect"].asBoolean }
    }

    /** The title tapped on Ben's video, whom Ava follows, opens the author pop: its "Following" unfollows him. */
    @Test
    fun unfollowTheAuthorFromTheTitlePop() {
        val activity = VideoJobsEnv.openHome()
        val page = VideoJobsEnv.firstPage(activity)
        // The title tap opens a pop, taken next from latestPop.
        VideoJobsEnv.tapOnScreen(page.requireView().findViewById(R.id.tv_context))
        idle()
        val pop = VideoJobsEnv.latestPop()
        // The pop's iv view must lie on the screen before its follow state is tapped.
        assertTrue(VideoJobsEnv.onScreen(pop.findViewById(R.id.iv)))
        VideoJobsEnv.tapOnScreen(pop.findViewById(R.id.tv_follow_state))
        // The unfollow counts as stored once GetUserFans/0 answers with an empty array.
        idleUntil("unfollowed") { api("GetUserFans/0").asJsonArray.isEmpty }
    }
}
