package com.daltavia.metaverse.video

import android.app.Activity
import android.view.View
import com.daltavia.database.FosDatabaseService
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.future.home.VideoJobsEnv.tap
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.idle
import com.daltavia.future.home.VideoJobsEnv.idleUntil
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.video.activity.release.PublishVideoActivity
import com.daltavia.metaverse.video.fragment.media.public_.DraftVideoFragment
import com.daltavia.service.FosServiceFactory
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
        val page = PublishJobsEnv.openPublishPage("Draft clip")
        tap(page.findViewById(R.id.tv_drafts))
        val dao = FosDatabaseService.getInstance().uploadFile.uploadFileDao
        idleUntil("kept draft") { dao.geUploadFileAll(VideoJobsEnv.users.getCustomId()).any { it.title == "Draft clip" } }
        val draft = dao.geUploadFileAll(VideoJobsEnv.users.getCustomId()).single()
        assertFalse(draft.isStartUploader)

        // The user's upload list (MyWorksVideoFragment) opens a draft through the video service.
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        FosServiceFactory.instance.videoService.intentReleasectivity(list, draft)
        val opened = Robolectric.buildActivity(PublishVideoActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        tap(opened.find<DraftVideoFragment>()!!.requireView().findViewById(R.id.tv_release_works))

        assertTrue(PublishJobsEnv.awaitPublished("Draft clip")["cover_img"].asString.contains("/files/"))
    }
}
