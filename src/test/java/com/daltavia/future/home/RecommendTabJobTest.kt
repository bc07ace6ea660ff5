/*
 * Checks the home screen's Future zone in two tests. One opens the signed-in recommend tab and the
 * feed tab through zonePage. The other starts as a guest and checks the carousel row, cover sizes
 * and the absence of dialogs. Lists are read from the adapters and filtered by row type, because
 * the recommend list mixes a carousel list with FutureVideoData rows.
 */
package com.daltavia.future.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.home.VideoJobsEnv.api
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.findShown
import com.daltavia.future.home.VideoJobsEnv.idle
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
import com.daltavia.component.dialog.FosDialog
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

/** The home tab (Future zone) lists the stand-in's recommended videos and its feed tab opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class, qualifiers = "w360dp-h780dp-xhdpi")
class RecommendTabJobTest {

    @Test
    fun recommendTabListsTheStandInsVideosAndTheFeedTabOpensThem() {
        val activity = VideoJobsEnv.openHome()
        // Switches to the first zone page, which holds RecommendVideoFragment.
        activity.zonePage(0)
        idleUntil("recommend tab") { activity.findShown<RecommendVideoFragment>() != null }
        val rv = activity.findShown<RecommendVideoFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as RecommendVideoAdapter
        // Only FutureVideoData rows are counted, so other row types in the list do not change the
        // count of 3.
        idleUntil("recommended videos") { adapter.list.filterIsInstance<FutureVideoData>().size == 3 }
        // The order must match the recommended order, not just the titles.
        assertEquals(listOf("Harbour at dusk", "Mountain trail in 3D", "City lights"),
            adapter.list.filterIsInstance<FutureVideoData>().map { it.title })

        // The featured tab is the short-video feed: 2D videos of type 1.
        activity.zonePage(1)
        // Page 1 loads its list asynchronously; the wait ends at the first non-empty list.
        idleUntil("feed") { activity.find<MediaPageFragment>()!!.getDelegatePage().list.isNotEmpty() }
        // "Mountain trail in 3D" must be left out of the feed.
        assertEquals(listOf("Harbour at dusk", "City lights"),
            activity.find<MediaPageFragment>()!!.getDelegatePage().list.map { it.title })
        // Signed in: the "not signed in" prompt is hidden.
        for (id in listOf(R.id.btnNotLogin, R.id.ivNotLogin, R.id.tvNotLoginText, R.id.tvNotLoginTitle))
            // All four views of the sign-in prompt must be GONE, not just invisible.
            assertEquals(View.GONE, activity.find<MediaPageFragment>()!!.requireView().findViewById<View>(id).visibility)
    }

    @Test
    fun aGuestStartShowsTheHomeFeedWithItsCarouselAndNoLogoutDialog() {
        VideoJobsEnv.pauseFrames()
        // Built without VideoJobsEnv.openHome, so this run skips the setup that openHome does in
        // the other tests.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.zonePage(0)
        idleUntil("recommend tab") { activity.findShown<RecommendVideoFragment>() != null }
        val adapter = activity.findShown<RecommendVideoFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv).adapter as RecommendVideoAdapter
        // The carousel row (a list) ahead of the recommended videos.
        idleUntil("carousel and videos") { adapter.list.firstOrNull() is List<*> && adapter.list.size == 4 }
        // The carousel holds two videos, in this order.
        assertEquals(listOf("Harbour at dusk", "City lights"), (adapter.list[0] as List<*>).map { (it as FutureVideoData).title })
        // Extra idle passes let pending loads finish before views are measured.
        repeat(20) { idle() }
        // Covers are sized to the screen: a slide's author and title, and a whole video row, lie on it.
        val rv = activity.findShown<RecommendVideoFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        // Waits until the first video row's cover has a drawable, so its final height is known.
        idleUntil("covers") { rv.getChildAt(1).findViewById<ImageView>(R.id.iv).drawable != null }
        repeat(10) { idle() }
        // Collects v and every descendant with the given id, depth first; findViewById would
        // return only the first match, while the carousel may hold several slides.
        fun views(v: View, id: Int): List<View> = listOfNotNull(v.takeIf { it.id == id }) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())
        // At least one view for the author name, and one for the title, must lie on the screen.
        for (id in listOf(R.id.publish_user_name, R.id.tv_title)) assertTrue(views(rv.getChildAt(0), id).any { VideoJobsEnv.onScreen(it) })
        // A video row must be under half the screen's height, so several fit at once.
        assertTrue(rv.getChildAt(1).height < rv.resources.displayMetrics.heightPixels / 2)
        // Checks every fragment that VideoJobsEnv.all returns for the activity's fragment manager;
        // none may be a FosDialog.
        assertTrue(VideoJobsEnv.all(activity.supportFragmentManager).none { it is FosDialog })
    }
}
