/*
 * Robolectric test that keeps a picked clip as a draft and then publishes it. It checks the
 * draft's stored row through the app's database DAO. It opens the draft through the me tab's works
 * list. It ends by polling the server's video list until the published title appears.
 */
package com.daltavia.metaverse.video

import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.me.fragment.me.video.MyWorksVideoFragment
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.module.api.data.video.UploadVideoData
import com.daltavia.database.FosDatabaseService
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.future.home.VideoJobsEnv.tap
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.idle
import com.daltavia.future.home.VideoJobsEnv.idleUntil
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.video.activity.release.PublishVideoActivity
import com.daltavia.metaverse.video.fragment.media.public_.DraftVideoFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A picked video kept as a draft (one sign-in per JVM, so apart from PublishDraftJobTest), then published from the draft. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class KeepDraftJobTest {

    @Test
    fun keepDraftThenPublishIt() {
        // Music is skipped, so the flow goes straight from the preview to the publish page.
        val (home, page, _) = PublishJobsEnv.openPublishPage("Draft clip", music = false)
        tap(page.findViewById(R.id.tv_drafts))
        val dao = FosDatabaseService.getInstance().uploadFile.uploadFileDao
        // The DAO is queried by the signed-in user's custom id and polled until a row with the
        // title exists.
        idleUntil("kept draft") { dao.geUploadFileAll(VideoJobsEnv.users.getCustomId()).any { it.title == "Draft clip" } }
        // single() also fails on a second row, so exactly one draft is kept, and it must not be
        // marked as started uploading.
        assertFalse(dao.geUploadFileAll(VideoJobsEnv.users.getCustomId()).single().isStartUploader)

        // The me tab's works list shows the draft first; a tap opens it on the publish page.
        tap(home.findViewById(com.daltavia.metaverse.overseas.R.id.fos_user))
        // rv is assigned inside the polling block, so each poll looks the list up afresh until the
        // fragment and its data exist.
        lateinit var rv: RecyclerView
        idleUntil("draft row") {
            rv = home.find<MyWorksVideoFragment>()!!.requireView().findViewById(com.daltavia.future.me.R.id.rv)
            (rv.adapter as FosAdapter).list.firstOrNull().let { it is UploadVideoData && it.uploadFileSchema.title == "Draft clip" }
        }
        // The list is laid out so a view holder for position 0 exists to tap.
        VideoJobsEnv.layOut(rv)
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        val opened = Robolectric.buildActivity(PublishVideoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        tap(opened.find<DraftVideoFragment>()!!.requireView().findViewById(R.id.tv_release_works))

        // The cover URL must point under the server's files path.
        assertTrue(PublishJobsEnv.awaitPublished("Draft clip")["cover_img"].asString.contains("/files/"))
    }
}
