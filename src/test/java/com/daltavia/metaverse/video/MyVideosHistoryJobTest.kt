package com.daltavia.metaverse.video

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.future.home.VideoJobsEnv.api
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.idle
import com.daltavia.future.home.VideoJobsEnv.idleUntil
import com.daltavia.future.home.VideoJobsEnv.tap
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.video.activity.home.HomeVideoActivity
import com.daltavia.metaverse.video.fragment.user.UserFragment
import com.daltavia.service.FosServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The signed-in user's own videos and viewing history, on the video home's user page (its "Mine" tab). */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MyVideosHistoryJobTest {

    /** The titles the user page's video list shows. */
    private fun titles(list: RecyclerView): List<String> {
        VideoJobsEnv.layOut(list)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_video_title)?.text?.toString() }
            .filter { it.isNotEmpty() }.sorted()
    }

    @Test
    fun myVideosAndMyHistory() {
        val activity = VideoJobsEnv.openHome("13800000002", "seed-pass-2")
        api("BrowseVideo", "id" to "v2001")
        // No screen of the app opens the video home; the video service is how a part opens it.
        FosServiceFactory.instance.videoService.intentVideoHome(activity)
        val home = Robolectric.buildActivity(HomeVideoActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        tap(home.findViewById(R.id.view_user))
        idleUntil("user page") { home.find<UserFragment>() != null }
        val page = home.find<UserFragment>()!!.requireView()
        val videos = page.findViewById<RecyclerView>(R.id.rv_user_video)
        idleUntil("my videos") { titles(videos) == listOf("Harbour at dusk", "Mountain trail in 3D") }

        // The second label is the viewing history.
        val labels = page.findViewById<RecyclerView>(R.id.rv_video_label)
        VideoJobsEnv.layOut(labels)
        tap(labels.getChildAt(1))
        idleUntil("history") { titles(videos) == listOf("Harbour at dusk") }
        // Only the tapped label shows as selected.
        VideoJobsEnv.layOut(labels)
        assertEquals(listOf(Color.parseColor("#ACACAC"), Color.WHITE, Color.parseColor("#ACACAC")),
            (0 until 3).map { labels.getChildAt(it).findViewById<TextView>(R.id.tv_user_label).currentTextColor })
    }
}
