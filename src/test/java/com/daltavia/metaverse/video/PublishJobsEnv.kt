package com.daltavia.metaverse.video

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.future.home.VideoJobsEnv.tap
import com.daltavia.future.home.VideoJobsEnv.api
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.idle
import com.daltavia.future.home.VideoJobsEnv.idleUntil
import com.daltavia.kit.component.delegate.permission.DelegatePermissionModule
import com.daltavia.kit.helper.io.FosFileHelper
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.video.activity.release.PublishVideoActivity
import com.daltavia.metaverse.video.fragment.media.public_.PublicVideoFragment
import com.daltavia.metaverse.video.fragment.media.public_.VideoCoverFragment
import com.daltavia.metaverse.video.fragment.media.public_.VideoFrameAdapter
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** What the publish jobs share: a picked clip on the publish page, the upload work, and the published video. */
object PublishJobsEnv {

    private val app get() = ApplicationProvider.getApplicationContext<FosTestApplication>()

    /** Opens the publish page for a picked 3 s clip and fills in the title, the type and a frame as cover. */
    fun openPublishPage(title: String): View {
        VideoJobsEnv.login()
        startUploadWork()
        shadowOf(app).grantPermissions(*DelegatePermissionModule().storagePermissions.toTypedArray())
        // The picked file, as the album or camera leaves it in the app's video folder.
        val video = File(FosFileHelper.getVideoFolder(), "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")

        // What PreviewFragment's "next" starts (VideoService.intentActivityResultContracts).
        val intent = Intent(app, PublishVideoActivity::class.java).putExtra("path", video.path)
        val activity = Robolectric.buildActivity(PublishVideoActivity::class.java, intent).setup().get()
        idle()
        val page = activity.find<PublicVideoFragment>()!!.requireView()
        page.findViewById<EditText>(R.id.et_video).setText(title)
        tap(page.findViewById(R.id.vClickType))
        VideoJobsEnv.latestPop().findViewById<View>(R.id.tv_confirm).performClick()

        tap(page.findViewById(R.id.iv_cover))
        idleUntil("cover page") { activity.find<VideoCoverFragment>() != null }
        val cover = activity.find<VideoCoverFragment>()!!.requireView()
        val frames = cover.findViewById<RecyclerView>(R.id.rvVideoFrame)
        idleUntil("frames") { VideoJobsEnv.layOut(frames); (frames.adapter as VideoFrameAdapter).list.firstOrNull() is Bitmap }
        frames.getChildAt(0).performClick()
        tap(cover.findViewById(R.id.tv_save_cover))
        idleUntil("back on the publish page") { activity.find<VideoCoverFragment>() == null }
        return page
    }

    /**
     * A device runs the app in its main process (named after the package), where WorkManager runs
     * the upload work; Robolectric leaves the name unset, so WorkManager is brought up again with it.
     */
    private fun startUploadWork() {
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
    }

    fun awaitPublished(title: String): JsonObject {
        fun mine() = api("GetUserVideosByType", "type" to "1", "page" to "1", "pagesize" to "20").asJsonArray
            .map { it.asJsonObject }.filter { it["title"].asString == title }
        idleUntil("published video") { mine().isNotEmpty() }
        return mine().single().also { assertEquals(title, it["title"].asString) }
    }
}
