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

/** Comment on a feed video and reply to the comment, through the comment sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class CommentJobTest {

    @Test
    fun commentOnTheVideoAndReplyToTheComment() {
        val activity = VideoJobsEnv.openHome()
        tap(VideoJobsEnv.firstPage(activity).requireView().findViewById(R.id.iv_message))
        idle()
        val sheet = activity.getCommentSheet() as CommentSheet
        tap(sheet.findViewById(R.id.v_input))
        idle()
        VideoJobsEnv.latestPop().findViewById<EditText>(R.id.et_input).setText("Lovely lights")
        tap(VideoJobsEnv.latestPop().findViewById(R.id.tv_send))
        idleUntil("comment stored") { api("GetVideoCommentList/v2001").asJsonArray.size() == 1 }
        val comment = api("GetVideoCommentList/v2001").asJsonArray[0].asJsonObject
        assertEquals("Lovely lights", comment["Content"].asString)

        val rv = sheet.findViewById<RecyclerView>(R.id.rv)
        idleUntil("comment listed") { rv.adapter!!.itemCount > 0 }
        VideoJobsEnv.layOut(rv)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_repy).performClick()
        idle()
        VideoJobsEnv.latestPop().findViewById<EditText>(R.id.et_input).setText("Thanks!")
        tap(VideoJobsEnv.latestPop().findViewById(R.id.tv_send))
        val id = comment["Id"].asString
        idleUntil("reply stored") { api("GetCommentList/$id").asJsonArray.size() == 1 }
        assertEquals("Thanks!", api("GetCommentList/$id").asJsonArray[0].asJsonObject["Content"].asString)
    }
}
