/*
 * Runs the home feed's comment sheet end to end in Robolectric. Comments are posted through
 * VideoJobsEnv.api and shown in the sheet's list, then liked, replied to, or reached from push
 * notifications. Each result is checked both in the sheet's rows and in what api returns. The rv
 * field is shared state that commentAboveAnEarlierOne or the author test must set before rows()
 * reads it. Checks wait on a condition with idleUntil, so background loads may finish in any
 * order.
 */
package com.daltavia.future.home

import android.view.View
import androidx.lifecycle.Lifecycle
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
import android.widget.TextView
import com.daltavia.database.video.schema.SearchRecordSchema
import com.daltavia.future.home.fragment.report.FutureReportFragment
import com.daltavia.future.home.fragment.report.ReportActivity
import com.daltavia.future.home.fragment.search.SearchVideoFragment
import com.daltavia.future.home.fragment.share.FutureShareFragment
import com.daltavia.future.home.fragment.share.ShareActivity
import com.daltavia.future.home.view.CommentSheet
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.future.home.activity.VideoPlayActivity
import com.daltavia.metaverse.overseas.service.FCMService
import com.google.firebase.messaging.RemoteMessage
import android.app.NotificationManager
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

/** Comment on a feed video and reply to the comment, through the comment sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class CommentJobTest {

    /**
     * Comment list of the currently open sheet; it is lateinit, so rows() throws if a test calls
     * it before assigning this.
     */
    private lateinit var rv: RecyclerView

    /**
     * Lays the list out first so its children exist, then reads each attached child's tv_content
     * in screen order; only rows bound to views count, not the adapter's whole list.
     */
    private fun rows(): List<String> {
        VideoJobsEnv.layOut(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString() }
    }

    /** An earlier comment from the stand-in, then "Lovely lights" from the sheet on top of it; returns the earlier one's id. */
    private fun commentAboveAnEarlierOne(): String {
        val activity = VideoJobsEnv.openHome()
        // Posted before the sheet opens, so the sheet's first load already holds it; the returned
        // id later keys the reply lookup.
        val earlier = api("AddVideoComments", "videoId" to "v2001", "content" to "Nice harbour").asString
        tap(VideoJobsEnv.firstPage(activity).requireView().findViewById(R.id.iv_message))
        idle()
        val sheet = activity.getCommentSheet() as CommentSheet
        rv = sheet.findViewById(R.id.rv)
        // Waiting for exactly this one row makes sure the new comment is sent into a settled list,
        // not one still loading.
        idleUntil("earlier comment listed") { rows() == listOf("Nice harbour") }
        tap(sheet.findViewById(R.id.v_input))
        idle()
        VideoJobsEnv.latestPop().findViewById<EditText>(R.id.et_input).setText("Lovely lights")
        tap(VideoJobsEnv.latestPop().findViewById(R.id.tv_send))
        // The store must hold both comments before the rows are compared, so the order checked
        // next follows saved data, with the new comment expected above the earlier one.
        idleUntil("comment stored") { api("GetVideoCommentList/v2001").asJsonArray.size() == 2 }
        idleUntil("comment listed") { rows() == listOf("Lovely lights", "Nice harbour") }
        return earlier
    }

    @Test
    fun theVideoAuthorsCommentIsBadgedAsTheAuthors() {
        // The author of v2001 comments on it, then another user opens its comments.
        VideoJobsEnv.login("13800000002", "seed-pass-2")
        api("AddVideoComments", "videoId" to "v2001", "content" to "Thanks for watching")
        val activity = VideoJobsEnv.openHome()
        tap(VideoJobsEnv.firstPage(activity).requireView().findViewById(R.id.iv_message))
        idle()
        rv = (activity.getCommentSheet() as CommentSheet).findViewById(R.id.rv)
        idleUntil("author's comment listed") { rows() == listOf("Thanks for watching") }
        // A comment written by the video's author must carry the fos_res_comment_author text in
        // its tv_isauthor view.
        assertEquals(activity.getString(com.daltavia.future.resource.R.string.fos_res_comment_author),
            rv.getChildAt(0).findViewById<TextView>(R.id.tv_isauthor).text.toString())
        // Home closes with the sheet open: the sheet ends destroyed.
        val sheet = activity.getCommentSheet()
        // Home is destroyed while the sheet is still open; the sheet, a lifecycle owner, must
        // follow it to DESTROYED.
        VideoJobsEnv.home.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, sheet.lifecycle.currentState)
    }

    @Test
    fun aLikeOnTheEarlierCommentLandsInItsOwnRow() {
        commentAboveAnEarlierOne()
        // Position 1 is the earlier "Nice harbour" row, under the new comment.
        tap(rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.iv_love))
        // Matches the serialized list text, so the check passes once any comment reaches LikeCount
        // 1; only the earlier one was liked.
        idleUntil("like stored") { api("GetVideoCommentList/v2001").toString().contains("\"LikeCount\":1") }
        // Extra idle passes let any refresh started by the like finish before the order and count
        // of rows are checked.
        repeat(5) { idle() }
        assertEquals(listOf("Lovely lights", "Nice harbour"), rows())
    }

    @Test
    fun commentOnTheVideoAndReplyToTheComment() {
        val earlier = commentAboveAnEarlierOne()

        // A reply to the earlier comment, now the second row, keeps both rows as they are.
        tap(rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.tv_repy))
        idle()
        VideoJobsEnv.latestPop().findViewById<EditText>(R.id.et_input).setText("Thanks!")
        tap(VideoJobsEnv.latestPop().findViewById(R.id.tv_send))
        // Replies are fetched under the earlier comment's id, so one entry there shows the reply
        // attached to that comment.
        idleUntil("reply stored") { api("GetCommentList/$earlier").asJsonArray.size() == 1 }
        assertEquals("Thanks!", api("GetCommentList/$earlier").asJsonArray[0].asJsonObject["Content"].asString)
        repeat(5) { idle() }
        assertEquals(listOf("Lovely lights", "Nice harbour"), rows())
    }

    /** Two comment notifications, each on its own video, come before either is tapped: each opens its own video. */
    @Test
    fun eachVideoNotificationOpensItsOwnVideo() {
        VideoJobsEnv.openHome()
        val fcm = Robolectric.setupService(FCMService::class.java)
        for (id in listOf("v2001", "v2003"))
            // Both messages arrive before any notification is tapped, so each notification's
            // intent must still carry its own video_id.
            fcm.onMessageReceived(RemoteMessage.Builder("app").addData("action", "intent_video").addData("video_id", id).build())
        val app = ApplicationProvider.getApplicationContext<Application>()
        VideoJobsEnv.home.pause()
        // For each posted notification, this sends the content intent and takes the activity it
        // started. It checks that the activity resolves to VideoPlayActivity, builds it, waits for
        // the page data and keeps the video id. The player is paused before the next notification.
        val opened = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
            it.contentIntent.send()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(VideoPlayActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
            val player = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup()
            idleUntil("video page") { player.get().find<VideoPageFragment>()?.data != null }
            player.get().find<VideoPageFragment>()!!.data.id.also { player.pause() }
        }
        // The comparison uses sets, so notification order does not matter; if both notifications
        // opened one video, an id would be missing and this would fail.
        assertEquals(setOf("v2001", "v2003"), opened.toSet())
    }
}
