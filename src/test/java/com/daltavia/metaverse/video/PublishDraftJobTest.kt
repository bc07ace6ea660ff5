package com.daltavia.metaverse.video

import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A picked video published with a title and a cover taken from one of its frames, uploaded in the background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class PublishDraftJobTest {

    @Test
    fun publishPickedVideoWithTitleAndCover() {
        val page = PublishJobsEnv.openPublishPage("My first clip")
        VideoJobsEnv.tap(page.findViewById(R.id.tv_release_works))

        val published = PublishJobsEnv.awaitPublished("My first clip")
        // The cover is the frame's picture, uploaded to the stand-in.
        assertTrue(published["cover_img"].asString.let { it.contains("/files/") && it.endsWith(".jpg") })
    }
}
