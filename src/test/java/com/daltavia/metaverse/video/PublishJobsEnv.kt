package com.daltavia.metaverse.video

import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import album.AlbumActivity
import album.MediaLoader
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import com.daltavia.metaverse.overseas.home.HomeActivity
import com.daltavia.metaverse.video.activity.media.MediaActivity
import com.daltavia.metaverse.video.dialog.music.MusicDialog
import com.daltavia.metaverse.video.fragment.media.preview.PreviewFragment
import com.daltavia.service.FosServiceFactory
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.video.activity.release.PublishVideoActivity
import com.daltavia.metaverse.video.fragment.media.public_.PublicVideoFragment
import com.daltavia.metaverse.video.fragment.media.public_.VideoCoverFragment
import com.daltavia.metaverse.video.fragment.media.public_.VideoFrameAdapter
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** What the publish jobs share: a clip picked from the album and mixed in the preview, the publish page, the upload work. */
object PublishJobsEnv {

    private val app get() = ApplicationProvider.getApplicationContext<FosTestApplication>()

    /** The clip on the device, made with the mixer's own program: 2 s of test picture and a tone. */
    private val clip by lazy {
        File(app.cacheDir, "camera-clip.mp4").apply {
            val made = ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-c:v", "mpeg4", "-c:a", "aac", path)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor()
            check(made == 0) { "ffmpeg could not make the clip" }
        }
    }

    /** A 1280x720 photo on the device, made the same way. */
    private val photo by lazy {
        File(app.cacheDir, "camera-photo.png").apply {
            val made = ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=blue:s=1280x720", "-frames:v", "1", path)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor()
            check(made == 0) { "ffmpeg could not make the photo" }
        }
    }

    /** Whether the media store holds [photo] instead of the clip. */
    private var holdsPhoto = false

    /** The device's media store, holding that one clip. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val row = if (holdsPhoto) mapOf(MediaStore.MediaColumns._ID to 12L, MediaStore.Files.FileColumns.MEDIA_TYPE to MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                MediaStore.MediaColumns.DISPLAY_NAME to "photo.png", MediaStore.MediaColumns.MIME_TYPE to "image/png",
                MediaStore.MediaColumns.SIZE to photo.length(), MediaStore.MediaColumns.DATE_MODIFIED to 200L, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "Camera")
            else mapOf(MediaStore.MediaColumns._ID to 11L, MediaStore.Files.FileColumns.MEDIA_TYPE to MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                MediaStore.MediaColumns.DISPLAY_NAME to "clip.mp4", MediaStore.MediaColumns.MIME_TYPE to "video/mp4",
                MediaStore.MediaColumns.SIZE to clip.length(), MediaStore.MediaColumns.DURATION to 2000L,
                MediaStore.MediaColumns.DATE_MODIFIED to 200L, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "Camera")
            val columns = projection ?: arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
            return MatrixCursor(columns).apply { addRow(columns.map { row[it] }) }
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(if (holdsPhoto) photo else clip, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * What the device's job scheduler does with JobIntentService work (the music download), which
     * Robolectric only records: the service runs it on a worker thread.
     */
    @Implements(JobIntentService::class)
    class RunJobIntentWork {
        companion object {
            @JvmStatic
            @Implementation
            fun enqueueWork(context: Context, component: ComponentName, jobId: Int, work: Intent) {
                @Suppress("UNCHECKED_CAST")
                val service = Robolectric.setupService(Class.forName(component.className) as Class<out Service>)
                val handle = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
                Thread { handle.invoke(service, work) }.start()
            }
        }
    }

    /**
     * From the home screen's upload button: picks the clip from the album, the capture screen paused
     * under the album as Android pauses it, and waits for the preview. Returns the home screen and
     * the capture screen. With [photo] the album holds a photo instead.
     */
    fun pickIntoPreview(photo: Boolean = false): Pair<HomeActivity, ActivityController<MediaActivity>> {
        holdsPhoto = photo
        val home = VideoJobsEnv.openHome()
        startUploadWork()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            *DelegatePermissionModule().storagePermissions.toTypedArray())
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        MediaLoader.clearCache()
        // The picked clip is copied under its name into the app's files; it has sound.
        ShadowMediaMetadataRetriever.addMetadata(File(app.filesDir, "clip.mp4").path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes")

        tap(home.findViewById(com.daltavia.metaverse.overseas.R.id.fos_upload))
        val controller = Robolectric.buildActivity(MediaActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val media = controller.get()
        idle()
        tap(media.findViewById(R.id.iv_camera_album))
        controller.pause()
        val picker = Robolectric.buildActivity(AlbumActivity::class.java, shadowOf(media).nextStartedActivity).setup()
        val grid = picker.get().findViewById<RecyclerView>(io.github.tellerel.R.id.album_media_rv)
        idleUntil("album") { VideoJobsEnv.layOut(grid); grid.childCount > 0 }
        tap(grid.getChildAt(0))
        tap(picker.get().findViewById(io.github.tellerel.R.id.album_done_tv))
        picker.pause()
        controller.resume()
        idleUntil("preview") { media.musicListener != null && media.find<PreviewFragment>()!!.requireView().findViewById<View>(R.id.tv_next).width > 0 }
        return home to controller
    }

    /**
     * Picks the clip (or the photo) into the preview ([pickIntoPreview]), adds the first music track
     * when [music] is set, taps next (the mixer runs) and fills in the publish page that opens: the title, the
     * type and a frame as cover. Returns the home screen, the page and the file the preview handed
     * to it.
     */
    fun openPublishPage(title: String, music: Boolean, photo: Boolean = false): Triple<HomeActivity, View, File> {
        val (home, controller) = pickIntoPreview(photo)
        val media = controller.get()

        if (music) {
            tap(media.findViewById(R.id.cl_select_music))
            idleUntil("music list") { media.find<MusicDialog>() != null }
            val sheet = media.find<MusicDialog>()!!.requireView()
            val list = sheet.findViewById<RecyclerView>(R.id.rv_music)
            idleUntil("music rows") { list.childCount > 0 }
            val row = list.getChildAt(0)
            assertLaidOut(sheet.findViewById(R.id.tv_title), sheet.findViewById(R.id.tv_volume), sheet.findViewById(R.id.iv_close), row)
            assertLaidOut(row.findViewById(R.id.iv_app_icon), row.findViewById(R.id.tv_text), row.findViewById(R.id.tv_time))
            // The seed's first track lasts two minutes, read as a user reads a time.
            assertEquals("2:00", row.findViewById<TextView>(R.id.tv_time).text.toString())
            tap(row.findViewById(R.id.cons_music))
            idleUntil("music downloaded") { FosServiceFactory.instance.fileService.getMusicFolder().listFiles()!!.any { it.length() > 0 } }
        }
        tap(media.find<PreviewFragment>()!!.requireView().findViewById(R.id.tv_next))
        idleUntil("publish page started") { shadowOf(media).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(media).nextStartedActivityForResult.intent
        controller.pause()
        // What the device's retriever reads from the mixed file: the clip's 2 s.
        ShadowMediaMetadataRetriever.addMetadata(intent.getStringExtra("path"), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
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
        return Triple(home, page, File(intent.getStringExtra("path")!!))
    }

    /** Each view shows with a size inside its window, and no two of them overlap. */
    fun assertLaidOut(vararg views: View) {
        val spots = views.map { v ->
            val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("view")
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            val spot = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
            check(v.isShown && v.width > 0 && v.height > 0) { "$name shows as ${v.width}x${v.height}" }
            check(spot.left >= 0 && spot.top >= 0 && spot.right <= v.rootView.width && spot.bottom <= v.rootView.height) {
                "$name lies at $spot, off its ${v.rootView.width}x${v.rootView.height} window" }
            name to spot
        }
        for ((i, a) in spots.withIndex()) for (b in spots.drop(i + 1))
            check(!Rect.intersects(a.second, b.second)) { "${a.first} at ${a.second} overlaps ${b.first} at ${b.second}" }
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
