/*
 * Robolectric tests of the publish path, run with the RunJobIntentWork shadow so the music
 * download actually runs. The first test publishes a clip mixed with music and checks the uploaded
 * cover. It then opens the clip from the works list and downloads what the player points at. The
 * second test checks a mixed photo's output size with ffprobe. The third checks that the music
 * sheet is gone after a rotation.
 */
package com.daltavia.metaverse.video

import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.idle
import com.daltavia.future.home.VideoJobsEnv.idleUntil
import com.daltavia.future.home.activity.VideoPlayActivity
import com.daltavia.future.home.fragment.media_page.page.VideoPageFragment
import com.daltavia.future.me.fragment.me.video.MyWorksVideoFragment
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.video.dialog.music.MusicDialog
import com.daltavia.module.api.data.video.FutureVideoData
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A picked video mixed with a music track, published with a title and a cover taken from one of
 * its frames (uploaded in the background), then opened from "my videos": it plays the bytes that
 * were uploaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class, shadows = [PublishJobsEnv.RunJobIntentWork::class])
class PublishDraftJobTest {

    @Test
    fun aPickedVideoMixedWithMusicIsPublishedAndPlaysFromMyVideos() {
        val (home, page, mixed) = PublishJobsEnv.openPublishPage("My first clip", music = true)
        // The preview handed on the mixer's output, not the picked clip.
        assertFalse(mixed.readBytes().contentEquals(File(home.filesDir, "clip.mp4").readBytes()))
        VideoJobsEnv.tap(page.findViewById(R.id.tv_release_works))

        // awaitPublished polls the user's video list until the title appears and requires exactly
        // one match.
        val published = PublishJobsEnv.awaitPublished("My first clip")
        // The cover is the frame's picture, uploaded to the stand-in.
        assertTrue(published["cover_img"].asString.let { it.contains("/files/") && it.endsWith(".jpg") })

        VideoJobsEnv.tap(home.findViewById(com.daltavia.metaverse.overseas.R.id.fos_user))
        lateinit var rv: RecyclerView
        // Gives the adapter position of the published clip, or -1 while it is not listed.
        fun row() = (rv.adapter as com.daltavia.kit.component.recycler_view.FosAdapter).list
            .indexOfFirst { it is FutureVideoData && it.title == "My first clip" }
        idleUntil("my videos") { rv = home.find<MyWorksVideoFragment>()!!.requireView().findViewById(com.daltavia.future.me.R.id.rv); row() >= 0 }
        VideoJobsEnv.layOut(rv)
        // row() is computed again after layout, since the list may have changed while polling.
        VideoJobsEnv.tap(rv.findViewHolderForAdapterPosition(row())!!.itemView)
        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idleUntil("video page") { player.find<VideoPageFragment>()?.data?.title == "My first clip" }
        // Every step must be non-null; any missing player, item or URI fails the test here.
        val uri = player.find<VideoPageFragment>()!!.delegateGetPlayer()!!.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri
        // The URI is fetched over HTTP, and use closes the response once its body is read.
        val served = OkHttpClient().newCall(Request.Builder().url(uri.toString()).build()).execute().use { it.body!!.bytes() }
        // The served bytes must equal the mixer's file exactly, so the upload sent the mixed
        // output.
        assertArrayEquals(mixed.readBytes(), served)
    }

    @Test
    fun aPhotoMixedWithMusicBecomesA640x480Clip() {
        val (_, _, mixed) = PublishJobsEnv.openPublishPage("My photo", music = true, photo = true)
        // ffprobe must be on the PATH; with csv=p=0 it prints the first video stream as
        // "width,height" with no section prefix.
        val size = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
            "-of", "csv=p=0", mixed.path).start().inputStream.bufferedReader().readText().trim()
        // The 1280x720 photo comes out of the mixer as 640x480.
        assertEquals("640,480", size)
    }

    @Test
    fun theMusicListClosesWhenTheDeviceTurnsWhileItShows() {
        val (_, controller) = PublishJobsEnv.pickIntoPreview()
        VideoJobsEnv.tap(controller.get().findViewById(R.id.cl_select_music))
        idleUntil("music list") { controller.get().find<MusicDialog>() != null }
        // The device turns: Android makes the screen and the open sheet anew, the sheet without its tracks.
        RuntimeEnvironment.setQualifiers("+land")
        // Rotation as in the beauty test: the qualifiers gain landscape and the controller applies
        // them, so controller.get() may return a recreated activity.
        controller.configurationChange()
        idle()
        assertNull(controller.get().find<MusicDialog>())
    }
}
